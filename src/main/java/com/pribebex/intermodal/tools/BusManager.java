package com.pribebex.intermodal.tools;

import com.pribebex.intermodal.interfaces.LoginNotice;

import java.util.ArrayList;

/**
 * The LoginNotices to tell after a login. LoginManager enters itself when it is created.
 */
public class BusManager {
    private static final BusManager busManager = new BusManager();
    private final ArrayList<LoginNotice> bus = new ArrayList<>();

    public static BusManager getInstance() {
        return busManager;
    }

    public ArrayList<LoginNotice> getBus() {
        return bus;
    }
}
