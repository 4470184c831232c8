package com.pribebex.intermodal.tools;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import com.pribebex.intermodal.base.BaseApplication;
import com.pribebex.intermodal.http.okgo.model.Response;

public class MCUtils {
    private static Dialog loadDialog;

    public static void TS(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the one loading dialog, closing one still open.
     */
    public static void ShowLoadDialog(Context context) {
        DissLoadDialog();
        loadDialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void DissLoadDialog() {
        if (loadDialog != null) loadDialog.dismiss();
        loadDialog = null;
    }

    /**
     * Spaces typed or pasted into the field are dropped. A maxLength above 0 also caps its length.
     */
    public static void setEditNoInputSpace(EditText editText, int maxLength) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
        editText.setFilters(maxLength > 0 ? new InputFilter[]{noSpace, new InputFilter.LengthFilter(maxLength)}
                : new InputFilter[]{noSpace});
    }

    /**
     * Whether QQ is installed; when it is not, the user is told.
     */
    public static boolean isQQAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            TS("请先安装QQ");
            return false;
        }
    }

    public static String getErrorString(Response<?> response) {
        return response.getException().getMessage();
    }
}
