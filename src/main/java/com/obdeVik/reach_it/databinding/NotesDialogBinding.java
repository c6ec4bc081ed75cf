/*
 * Binds the notes dialog: a LinearLayout holding an editable notes field and a text view used as
 * the save control. bind resolves both by ID from a given root, and the inflate overloads inflate
 * the layout and pass their root to it.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class NotesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final TextView saveValue;

  private NotesDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etNotes,
      @NonNull TextView saveValue) {
    this.rootView = rootView;
    this.etNotes = etNotes;
    this.saveValue = saveValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent is only used for layout params here.
    View root = inflater.inflate(R.layout.notes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesDialogBinding bind(@NonNull View rootView) {
    int id;
    // etNotes is resolved before saveValue; a break leaves id at the first one missing.
    missingId: {
      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.save_value;
      TextView saveValue = ViewBindings.findChildViewById(rootView, id);
      if (saveValue == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; another type throws ClassCastException.
      return new NotesDialogBinding((LinearLayout) rootView, etNotes, saveValue);
    }
    // Thrown instead of returning a holder with null fields, which keeps both public fields
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
