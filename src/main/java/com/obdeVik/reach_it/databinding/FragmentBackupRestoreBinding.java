/*
 * Turns the fragment_backup_restore layout into an object holding its RelativeLayout root and
 * twenty typed views. These include backup and restore buttons, two account cards with icons and
 * text, an auto-backup MaterialSwitch, a nested restore layout, two untyped views hl1 and hl2, and
 * several TextViews. The root is reachable only through getRoot, not through a named field.
 * inflate builds the tree and bind fills the object. Any absent id makes bind throw, so a returned
 * instance always has every field set.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;

public final class FragmentBackupRestoreBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBackup;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final MaterialCardView cvAccountEmail;

  @NonNull
  public final MaterialCardView cvAccountName;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View hl1;

  @NonNull
  public final View hl2;

  @NonNull
  public final ImageView ivAccountEmail;

  @NonNull
  public final ImageView ivAccountName;

  @NonNull
  public final ImageView ivCloudBackup;

  /**
   * A nested RelativeLayout distinct from the root; it is found among the root's descendants like
   * the other children.
   */
  @NonNull
  public final RelativeLayout rlRestore;

  /**
   * Typed as MaterialSwitch, so a plain framework Switch under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final MaterialSwitch switchAutoBackup;

  @NonNull
  public final TextView tvAccountEmail;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAutoBackup;

  @NonNull
  public final TextView tvAutoBackupDesc;

  @NonNull
  public final TextView tvLastBackupTime;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvRestoreDesc;

  @NonNull
  public final TextView tvSignOut;

  /**
   * The nine trailing TextView parameters share one type, so the caller's argument order alone
   * decides which view lands in which field.
   */
  private FragmentBackupRestoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBackup, @NonNull MaterialButton btnRestore,
      @NonNull MaterialCardView cvAccountEmail, @NonNull MaterialCardView cvAccountName,
      @NonNull View hl1, @NonNull View hl2, @NonNull ImageView ivAccountEmail,
      @NonNull ImageView ivAccountName, @NonNull ImageView ivCloudBackup,
      @NonNull RelativeLayout rlRestore, @NonNull MaterialSwitch switchAutoBackup,
      @NonNull TextView tvAccountEmail, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvAutoBackup,
      @NonNull TextView tvAutoBackupDesc, @NonNull TextView tvLastBackupTime,
      @NonNull TextView tvRestore, @NonNull TextView tvRestoreDesc, @NonNull TextView tvSignOut) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnRestore = btnRestore;
    this.cvAccountEmail = cvAccountEmail;
    this.cvAccountName = cvAccountName;
    this.hl1 = hl1;
    this.hl2 = hl2;
    this.ivAccountEmail = ivAccountEmail;
    this.ivAccountName = ivAccountName;
    this.ivCloudBackup = ivCloudBackup;
    this.rlRestore = rlRestore;
    this.switchAutoBackup = switchAutoBackup;
    this.tvAccountEmail = tvAccountEmail;
    this.tvAccountName = tvAccountName;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAutoBackup = tvAutoBackup;
    this.tvAutoBackupDesc = tvAutoBackupDesc;
    this.tvLastBackupTime = tvLastBackupTime;
    this.tvRestore = tvRestore;
    this.tvRestoreDesc = tvRestoreDesc;
    this.tvSignOut = tvSignOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root. The parent argument only
    // shapes its layout params, and attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_backup_restore, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, from btn_backup to tv_sign_out. That order,
    // not the layout's structure, decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_backup;
      MaterialButton btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cv_account_email;
      MaterialCardView cvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountEmail == null) {
        break missingId;
      }

      id = R.id.cv_account_name;
      MaterialCardView cvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (cvAccountName == null) {
        break missingId;
      }

      id = R.id.hl_1;
      // findChildViewById searches descendants only, and the inferred type here is View, so this
      // check can fail only on absence, never on class.
      View hl1 = ViewBindings.findChildViewById(rootView, id);
      if (hl1 == null) {
        break missingId;
      }

      id = R.id.hl_2;
      View hl2 = ViewBindings.findChildViewById(rootView, id);
      if (hl2 == null) {
        break missingId;
      }

      id = R.id.iv_account_email;
      ImageView ivAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountEmail == null) {
        break missingId;
      }

      id = R.id.iv_account_name;
      ImageView ivAccountName = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountName == null) {
        break missingId;
      }

      id = R.id.iv_cloud_backup;
      ImageView ivCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudBackup == null) {
        break missingId;
      }

      id = R.id.rl_restore;
      RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
      if (rlRestore == null) {
        break missingId;
      }

      id = R.id.switch_auto_backup;
      MaterialSwitch switchAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBackup == null) {
        break missingId;
      }

      id = R.id.tv_account_email;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_backup;
      TextView tvAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBackup == null) {
        break missingId;
      }

      id = R.id.tv_auto_backup_desc;
      TextView tvAutoBackupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBackupDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_time;
      TextView tvLastBackupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupTime == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_restore_desc;
      TextView tvRestoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_out;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      // The root is cast only after all twenty lookups pass. A root of the wrong type that also
      // lacks a child is therefore reported as the missing id rather than as ClassCastException.
      return new FragmentBackupRestoreBinding((RelativeLayout) rootView, btnBackup, btnRestore,
          cvAccountEmail, cvAccountName, hl1, hl2, ivAccountEmail, ivAccountName, ivCloudBackup,
          rlRestore, switchAutoBackup, tvAccountEmail, tvAccountName, tvAccountTitle, tvAutoBackup,
          tvAutoBackupDesc, tvLastBackupTime, tvRestore, tvRestoreDesc, tvSignOut);
    }
    // For example, if tv_sign_out alone is absent, every earlier lookup passes, id holds
    // tv_sign_out's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
