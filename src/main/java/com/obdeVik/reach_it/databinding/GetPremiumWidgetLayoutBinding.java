/*
 * Binds the get_premium_widget_layout layout, a RelativeLayout root holding a Button and a
 * TextView, to typed fields. The inflate overloads build the tree and delegate to bind. bind looks
 * up btn_get_premium and then tv_title, and throws a NullPointerException naming the first absent
 * id, so an instance always holds both views.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class GetPremiumWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnGetPremium;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is its only caller, and it calls only after both views were found.
     */
    private GetPremiumWidgetLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGetPremium, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnGetPremium = btnGetPremium;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GetPremiumWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetPremiumWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root, which is what bind expects.
        // Attaching, when asked for, is done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.get_premium_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GetPremiumWidgetLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // With both ids present the block returns normally. If btn_get_premium is absent, tv_title
        // is never searched and the message names btn_get_premium.
        missingId: {
            id = R.id.btn_get_premium;
            Button btnGetPremium = ViewBindings.findChildViewById(rootView, id);
            if (btnGetPremium == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new GetPremiumWidgetLayoutBinding((RelativeLayout) rootView, btnGetPremium,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
