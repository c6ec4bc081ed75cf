/*
 * Holds a view tree inflated from fragment_template_category: a LinearLayout root, eight
 * MaterialCardViews, an ImageView, a RelativeLayout and two TextViews. inflate always ends in
 * bind, which fills all thirteen public fields before the private constructor stores them, so a
 * returned binding never lacks a view. templateContainer is the root itself rather than a child,
 * so it and getRoot refer to the same LinearLayout.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class FragmentTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView categoryCareer;

  @NonNull
  public final MaterialCardView categoryEducation;

  @NonNull
  public final MaterialCardView categoryHealth;

  @NonNull
  public final MaterialCardView categoryRelationship;

  @NonNull
  public final MaterialCardView categorySelfDevelopment;

  @NonNull
  public final MaterialCardView categorySpiritual;

  @NonNull
  public final MaterialCardView categoryTravel;

  @NonNull
  public final MaterialCardView categoryWealth;

  @NonNull
  public final ImageView ivTemplateBack;

  @NonNull
  public final RelativeLayout rlTemplate;

  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final TextView templateDescription;

  @NonNull
  public final TextView tvTemplateHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present; the constructor stores them without further checks.
   */
  private FragmentTemplateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView categoryCareer, @NonNull MaterialCardView categoryEducation,
      @NonNull MaterialCardView categoryHealth, @NonNull MaterialCardView categoryRelationship,
      @NonNull MaterialCardView categorySelfDevelopment, @NonNull MaterialCardView categorySpiritual,
      @NonNull MaterialCardView categoryTravel, @NonNull MaterialCardView categoryWealth,
      @NonNull ImageView ivTemplateBack, @NonNull RelativeLayout rlTemplate,
      @NonNull LinearLayout templateContainer, @NonNull TextView templateDescription,
      @NonNull TextView tvTemplateHeader) {
    this.rootView = rootView;
    this.categoryCareer = categoryCareer;
    this.categoryEducation = categoryEducation;
    this.categoryHealth = categoryHealth;
    this.categoryRelationship = categoryRelationship;
    this.categorySelfDevelopment = categorySelfDevelopment;
    this.categorySpiritual = categorySpiritual;
    this.categoryTravel = categoryTravel;
    this.categoryWealth = categoryWealth;
    this.ivTemplateBack = ivTemplateBack;
    this.rlTemplate = rlTemplate;
    this.templateContainer = templateContainer;
    this.templateDescription = templateDescription;
    this.tvTemplateHeader = tvTemplateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout as templateContainer, typed narrower than View so callers get
    // layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the inflated root instead of parent,
    // which only supplies layout parameters. addView on the next line needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_template_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The twelve searched children are checked in field order, and the search stops at the first
    // absent one. For example, with category_health and rl_template both missing, the exception
    // names category_health, and the cards after it are never looked up.
    missingId: {
      id = R.id.category_career;
      MaterialCardView categoryCareer = ViewBindings.findChildViewById(rootView, id);
      if (categoryCareer == null) {
        break missingId;
      }

      id = R.id.category_education;
      MaterialCardView categoryEducation = ViewBindings.findChildViewById(rootView, id);
      if (categoryEducation == null) {
        break missingId;
      }

      id = R.id.category_health;
      MaterialCardView categoryHealth = ViewBindings.findChildViewById(rootView, id);
      if (categoryHealth == null) {
        break missingId;
      }

      id = R.id.category_relationship;
      MaterialCardView categoryRelationship = ViewBindings.findChildViewById(rootView, id);
      if (categoryRelationship == null) {
        break missingId;
      }

      id = R.id.category_self_development;
      MaterialCardView categorySelfDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (categorySelfDevelopment == null) {
        break missingId;
      }

      id = R.id.category_spiritual;
      MaterialCardView categorySpiritual = ViewBindings.findChildViewById(rootView, id);
      if (categorySpiritual == null) {
        break missingId;
      }

      id = R.id.category_travel;
      MaterialCardView categoryTravel = ViewBindings.findChildViewById(rootView, id);
      if (categoryTravel == null) {
        break missingId;
      }

      id = R.id.category_wealth;
      MaterialCardView categoryWealth = ViewBindings.findChildViewById(rootView, id);
      if (categoryWealth == null) {
        break missingId;
      }

      id = R.id.iv_template_back;
      ImageView ivTemplateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBack == null) {
        break missingId;
      }

      id = R.id.rl_template;
      RelativeLayout rlTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rlTemplate == null) {
        break missingId;
      }

      // The root stands in for templateContainer because findChildViewById searches only beneath
      // rootView. id is left at rl_template here, which does not matter because this step cannot
      // fail.
      LinearLayout templateContainer = (LinearLayout) rootView;

      id = R.id.template_description;
      TextView templateDescription = ViewBindings.findChildViewById(rootView, id);
      if (templateDescription == null) {
        break missingId;
      }

      id = R.id.tv_template_header;
      TextView tvTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateHeader == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as templateContainer; a root that is not a
      // LinearLayout would already have failed with ClassCastException at the earlier cast.
      return new FragmentTemplateCategoryBinding((LinearLayout) rootView, categoryCareer,
          categoryEducation, categoryHealth, categoryRelationship, categorySelfDevelopment,
          categorySpiritual, categoryTravel, categoryWealth, ivTemplateBack, rlTemplate,
          templateContainer, templateDescription, tvTemplateHeader);
    }
    // getResourceName turns the id that stopped the search into its package:type/name form, so the
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
