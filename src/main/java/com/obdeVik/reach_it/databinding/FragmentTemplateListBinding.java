/*
 * Represents a view tree inflated from fragment_template_list as an object holding a LinearLayout
 * root, two ImageViews, a RelativeLayout, a RecyclerView, another LinearLayout and three
 * TextViews. inflate passes the new root to bind, which fills every field before the private
 * constructor stores them. templateBg is the root itself, not a child, so templateBg and getRoot
 * return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class FragmentTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivTemplateBack;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final RecyclerView rvTemplateList;

  @NonNull
  public final LinearLayout templateBg;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView tvCategoryDescription;

  @NonNull
  public final TextView tvCategoryHeader;

  @NonNull
  public final TextView tvTemplateHeader;

  /**
   * Private, so instances come only from bind after each child has been found; nothing here checks
   * the arguments again.
   */
  private FragmentTemplateListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull ImageView ivTemplateBack, @NonNull RelativeLayout rlCategory,
      @NonNull RecyclerView rvTemplateList, @NonNull LinearLayout templateBg,
      @NonNull LinearLayout templateLayout, @NonNull TextView tvCategoryDescription,
      @NonNull TextView tvCategoryHeader, @NonNull TextView tvTemplateHeader) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivTemplateBack = ivTemplateBack;
    this.rlCategory = rlCategory;
    this.rvTemplateList = rvTemplateList;
    this.templateBg = templateBg;
    this.templateLayout = templateLayout;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvCategoryHeader = tvCategoryHeader;
    this.tvTemplateHeader = tvTemplateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the inflated root rather than
    // parent. parent, when given, only supplies layout parameters, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups go in the order written, and the first null jumps to the throw. With
    // rv_template_list and tv_category_header both missing, the message names rv_template_list and
    // nothing after it is searched.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_template_back;
      ImageView ivTemplateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateBack == null) {
        break missingId;
      }

      id = R.id.rl_category;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }

      id = R.id.rv_template_list;
      RecyclerView rvTemplateList = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateList == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is cast and used directly.
      // This requires rootView to be a LinearLayout, failing with ClassCastException otherwise,
      // and leaves id unchanged since nothing can be missing here.
      LinearLayout templateBg = (LinearLayout) rootView;

      id = R.id.template_layout;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_description;
      TextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_category_header;
      TextView tvCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryHeader == null) {
        break missingId;
      }

      id = R.id.tv_template_header;
      TextView tvTemplateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateHeader == null) {
        break missingId;
      }

      return new FragmentTemplateListBinding((LinearLayout) rootView, ivCategory, ivTemplateBack,
          rlCategory, rvTemplateList, templateBg, templateLayout, tvCategoryDescription,
          tvCategoryHeader, tvTemplateHeader);
    }
    // getResourceName renders the id that stopped the search as package:type/name, naming the
    // absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
