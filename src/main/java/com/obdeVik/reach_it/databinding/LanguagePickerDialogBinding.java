/*
 * Binds the language picker dialog layout, whose root is a RadioGroup holding five radio buttons,
 * one per offered language. Both inflate overloads end in bind, which finds each button by ID in a
 * fixed order and then constructs the holder. The root is exposed twice, through getRoot and as
 * rgLanguages, and both refer to the same group.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class LanguagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbBahasa;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbFrench;

  @NonNull
  public final RadioButton rbPortuguese;

  @NonNull
  public final RadioButton rbSpanish;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RadioGroup rgLanguages;

  private LanguagePickerDialogBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbBahasa,
      @NonNull RadioButton rbEnglish, @NonNull RadioButton rbFrench,
      @NonNull RadioButton rbPortuguese, @NonNull RadioButton rbSpanish,
      @NonNull RadioGroup rgLanguages) {
    this.rootView = rootView;
    this.rbBahasa = rbBahasa;
    this.rbEnglish = rbEnglish;
    this.rbFrench = rbFrench;
    this.rbPortuguese = rbPortuguese;
    this.rbSpanish = rbSpanish;
    this.rgLanguages = rgLanguages;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching, when asked for,
    // happens through addView, so the value returned is the group itself.
    View root = inflater.inflate(R.layout.language_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still set to that button's ID, so the first absent one
    // in lookup order is the one reported.
    missingId: {
      id = R.id.rb_bahasa;
      RadioButton rbBahasa = ViewBindings.findChildViewById(rootView, id);
      if (rbBahasa == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_french;
      RadioButton rbFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbFrench == null) {
        break missingId;
      }

      id = R.id.rb_portuguese;
      RadioButton rbPortuguese = ViewBindings.findChildViewById(rootView, id);
      if (rbPortuguese == null) {
        break missingId;
      }

      id = R.id.rb_spanish;
      RadioButton rbSpanish = ViewBindings.findChildViewById(rootView, id);
      if (rbSpanish == null) {
        break missingId;
      }

      // The group is the root itself, so it is obtained by cast rather than by a child lookup and
      // has no missing-ID check; a root that is not a RadioGroup throws ClassCastException here.
      RadioGroup rgLanguages = (RadioGroup) rootView;

      return new LanguagePickerDialogBinding((RadioGroup) rootView, rbBahasa, rbEnglish, rbFrench,
          rbPortuguese, rbSpanish, rgLanguages);
    }
    // Converts the failing ID to its resource name for the message; failing here, instead of
    // returning a partly filled holder, keeps every public field non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
