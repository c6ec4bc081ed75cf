/*
 * Binds the fragment_settings layout, which has a ScrollView root, to eighteen typed view fields,
 * among them two MaterialSwitch controls and a plain separator View. The inflate overloads build
 * the layout and pass its root to bind, which searches the ids in field order. bind calls the
 * private constructor only once every id has been found. A missing id aborts the search with a
 * NullPointerException naming it, so any binding returned has every field set and non-null, and
 * the final fields never change afterward.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView allHabits;

  @NonNull
  public final TextView archive;

  @NonNull
  public final TextView backup;

  @NonNull
  public final TextView completedGoal;

  @NonNull
  public final TextView completedHabit;

  @NonNull
  public final TextView dailyTime;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final MaterialSwitch darkSwitch;

  @NonNull
  public final TextView getPremium;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView miscLanguage;

  /**
   * Declared as plain View, so whatever class the layout uses for this id passes the lookup with
   * no type check beyond View.
   */
  @NonNull
  public final View miscLanguageSeparator;

  @NonNull
  public final TextView miscReview;

  @NonNull
  public final TextView miscTitle;

  @NonNull
  public final MaterialSwitch morningSwitch;

  @NonNull
  public final TextView supportFeedback;

  @NonNull
  public final TextView supportHelp;

  @NonNull
  public final TextView supportTitle;

  /**
   * Private so instances come only from bind; argument order here must match the call at the end
   * of bind, since many parameters share the TextView type and a swap would still compile.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView allHabits,
      @NonNull TextView archive, @NonNull TextView backup, @NonNull TextView completedGoal,
      @NonNull TextView completedHabit, @NonNull TextView dailyTime, @NonNull TextView dailyTitle,
      @NonNull MaterialSwitch darkSwitch, @NonNull TextView getPremium, @NonNull TextView header,
      @NonNull TextView miscLanguage, @NonNull View miscLanguageSeparator,
      @NonNull TextView miscReview, @NonNull TextView miscTitle,
      @NonNull MaterialSwitch morningSwitch, @NonNull TextView supportFeedback,
      @NonNull TextView supportHelp, @NonNull TextView supportTitle) {
    this.rootView = rootView;
    this.allHabits = allHabits;
    this.archive = archive;
    this.backup = backup;
    this.completedGoal = completedGoal;
    this.completedHabit = completedHabit;
    this.dailyTime = dailyTime;
    this.dailyTitle = dailyTitle;
    this.darkSwitch = darkSwitch;
    this.getPremium = getPremium;
    this.header = header;
    this.miscLanguage = miscLanguage;
    this.miscLanguageSeparator = miscLanguageSeparator;
    this.miscReview = miscReview;
    this.miscTitle = miscTitle;
    this.morningSwitch = morningSwitch;
    this.supportFeedback = supportFeedback;
    this.supportHelp = supportHelp;
    this.supportTitle = supportTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no parent and no layout parameters from one; the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent
    // while returning the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried in this order; if, for instance, the first eight are present and get_premium
      // is absent, id is R.id.get_premium at the break and the nine remaining ids are not
      // searched.
      id = R.id.all_habits;
      TextView allHabits = ViewBindings.findChildViewById(rootView, id);
      if (allHabits == null) {
        break missingId;
      }

      id = R.id.archive;
      TextView archive = ViewBindings.findChildViewById(rootView, id);
      if (archive == null) {
        break missingId;
      }

      id = R.id.backup;
      TextView backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.completed_goal;
      TextView completedGoal = ViewBindings.findChildViewById(rootView, id);
      if (completedGoal == null) {
        break missingId;
      }

      id = R.id.completed_habit;
      TextView completedHabit = ViewBindings.findChildViewById(rootView, id);
      if (completedHabit == null) {
        break missingId;
      }

      id = R.id.daily_time;
      TextView dailyTime = ViewBindings.findChildViewById(rootView, id);
      if (dailyTime == null) {
        break missingId;
      }

      id = R.id.daily_title;
      TextView dailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }

      id = R.id.dark_switch;
      // The lookup result is cast to MaterialSwitch on assignment, so a differently typed view
      // with this id throws ClassCastException rather than taking the missing-view path.
      MaterialSwitch darkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkSwitch == null) {
        break missingId;
      }

      id = R.id.get_premium;
      TextView getPremium = ViewBindings.findChildViewById(rootView, id);
      if (getPremium == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.misc_language;
      TextView miscLanguage = ViewBindings.findChildViewById(rootView, id);
      if (miscLanguage == null) {
        break missingId;
      }

      id = R.id.misc_language_separator;
      View miscLanguageSeparator = ViewBindings.findChildViewById(rootView, id);
      if (miscLanguageSeparator == null) {
        break missingId;
      }

      id = R.id.misc_review;
      TextView miscReview = ViewBindings.findChildViewById(rootView, id);
      if (miscReview == null) {
        break missingId;
      }

      id = R.id.misc_title;
      TextView miscTitle = ViewBindings.findChildViewById(rootView, id);
      if (miscTitle == null) {
        break missingId;
      }

      id = R.id.morning_switch;
      MaterialSwitch morningSwitch = ViewBindings.findChildViewById(rootView, id);
      if (morningSwitch == null) {
        break missingId;
      }

      id = R.id.support_feedback;
      TextView supportFeedback = ViewBindings.findChildViewById(rootView, id);
      if (supportFeedback == null) {
        break missingId;
      }

      id = R.id.support_help;
      TextView supportHelp = ViewBindings.findChildViewById(rootView, id);
      if (supportHelp == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views, so the constructor receives no
      // null argument.
      return new FragmentSettingsBinding((ScrollView) rootView, allHabits, archive, backup,
          completedGoal, completedHabit, dailyTime, dailyTitle, darkSwitch, getPremium, header,
          miscLanguage, miscLanguageSeparator, miscReview, miscTitle, morningSwitch, supportFeedback,
          supportHelp, supportTitle);
    }
    // Runs only after a break; getResourceName turns the last tried id into its "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
