/*
 * Binds the fragment_login layout's four required views, including a Google Sign-In button, to
 * typed fields. Both inflate overloads inflate the layout and hand its root to bind, which
 * resolves each id in turn and only then calls the private constructor. The first id not found
 * ends the lookup with a NullPointerException naming it, so a returned binding holds no null view.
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

import com.google.android.gms.common.SignInButton;
import com.obdeVik.reach_it.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloudBackup;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView tvLoginDesc;

  @NonNull
  public final TextView tvLoginTitle;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloudBackup, @NonNull SignInButton signInButton,
      @NonNull TextView tvLoginDesc, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.ivCloudBackup = ivCloudBackup;
    this.signInButton = signInButton;
    this.tvLoginDesc = tvLoginDesc;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters and
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_cloud_backup;
      ImageView ivCloudBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudBackup == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // SignInButton from Google Play services is matched like the other views; an element with
      // this id but a different class fails the assignment cast.
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tv_login_desc;
      TextView tvLoginDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      return new FragmentLoginBinding((RelativeLayout) rootView, ivCloudBackup, signInButton,
          tvLoginDesc, tvLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the "package:id/name" form of whichever id was being searched when the
    // block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
