/*
 * Connects the views of LoginAccountActivity to its fields and click handling, and undoes that
 * link in unbind. The constructor finds each required view under a root view, casts it to the
 * field's type and assigns it to the activity. For the thirteen clickable views it also keeps the
 * view in a private field and attaches a debouncing listener that passes the click to
 * target.onViewClicked. unbind clears the activity's nineteen fields and removes those listeners,
 * and it may run only once per instance.
 */
package com.pribebex.intermodal.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribebex.intermodal.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means unbind has already run.
   */
  private LoginAccountActivity target;

  /**
   * Each view field like this one keeps a clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view7f080063;

  private View view7f080075;

  private View view7f080085;

  private View view7f0800b6;

  private View view7f080078;

  private View view7f08009a;

  private View view7f0800c8;

  private View view7f0800ca;

  private View view7f0800ae;

  private View view7f0800d5;

  private View view7f080082;

  private View view7f080091;

  private View view7f08024a;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * already be set or the required lookups fail.
   */
  public LoginAccountActivity_ViewBinding(LoginAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in a fixed order, and a missing or wrongly typed view throws at that point,
   * leaving any later fields unset.
   */
  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the library's error message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // Casts the view already found, so a layout element of another type fails here rather than at
    // first use.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view7f080063 = view;
    // The same listener pattern repeats for each clickable view: the library's debouncing drops a
    // click that arrives while an earlier one is still being handled, then doClick forwards the
    // actual view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this one method, which tells them apart by the view passed
        // in.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field and no listener are found and cast in one call and are not kept
    // in a private field.
    target.imgIcoAccount = Utils.findRequiredViewAsType(source, R.id.img_ico_account, "field 'imgIcoAccount'", ImageView.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delate_account, "field 'btnDelateAccount' and method 'onViewClicked'");
    target.btnDelateAccount = Utils.castView(view, R.id.btn_delate_account, "field 'btnDelateAccount'", ImageView.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = Utils.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'", TextView.class);
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgIcoPassword = Utils.findRequiredViewAsType(source, R.id.img_ico_password, "field 'imgIcoPassword'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    // imgSee only gets a field, while the separate btnSee view below is the one that receives
    // clicks.
    target.imgSee = Utils.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = Utils.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delate_password, "field 'btnDelatePassword' and method 'onViewClicked'");
    target.btnDelatePassword = Utils.castView(view, R.id.btn_delate_password, "field 'btnDelatePassword'", ImageView.class);
    view7f080078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_code_login, "field 'btnTvCodeLogin' and method 'onViewClicked'");
    target.btnTvCodeLogin = Utils.castView(view, R.id.btn_tv_code_login, "field 'btnTvCodeLogin'", TextView.class);
    view7f0800c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tv_register, "field 'btnTvRegister' and method 'onViewClicked'");
    target.btnTvRegister = Utils.castView(view, R.id.btn_tv_register, "field 'btnTvRegister'", TextView.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field names btnDY and btnKS are spelled as the activity declares them, and they must
    // match exactly for this code to compile.
    view = Utils.findRequiredView(source, R.id.btn_dy, "field 'btnDY' and method 'onViewClicked'");
    target.btnDY = Utils.castView(view, R.id.btn_dy, "field 'btnDY'", ImageView.class);
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ks, "field 'btnKS' and method 'onViewClicked'");
    target.btnKS = Utils.castView(view, R.id.btn_ks, "field 'btnKS'", ImageView.class);
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    // The layout id here differs from the field name, so renaming one does not rename the other.
    view = Utils.findRequiredView(source, R.id.rl_btn_quick_login, "field 'btnQuickLogin' and method 'onViewClicked'");
    target.btnQuickLogin = Utils.castView(view, R.id.rl_btn_quick_login, "field 'btnQuickLogin'", RelativeLayout.class);
    view7f08024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners so the views no longer point back to the
   * activity.
   */
  @Override
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call fails at the check above even though this method
    // keeps running.
    this.target = null;

    target.btnBack = null;
    target.imgIcoAccount = null;
    target.edtAccount = null;
    target.btnDelateAccount = null;
    target.btnForgetPassword = null;
    target.imgIcoPassword = null;
    target.edtPassword = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnDelatePassword = null;
    target.btnLogin = null;
    target.btnTvCodeLogin = null;
    target.btnTvRegister = null;
    target.btnQq = null;
    target.btnWx = null;
    target.btnDY = null;
    target.btnKS = null;
    target.tvWelcome = null;
    target.btnQuickLogin = null;

    // Each stored view has its listener removed and is then set to null, since every listener
    // captured the activity.
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f080078.setOnClickListener(null);
    view7f080078 = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f0800c8.setOnClickListener(null);
    view7f0800c8 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
    view7f08024a.setOnClickListener(null);
    view7f08024a = null;
  }
}
