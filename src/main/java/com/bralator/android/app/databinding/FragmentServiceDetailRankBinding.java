/*
 * Binds the fragment_service_detail_rank layout. inflate produces a tree with a NestedScrollView
 * root and passes it to bind, which fetches eleven required child views by id in field order and
 * stores them in final fields. If any lookup returns null, no binding is built and bind throws
 * with the resource name of the first missing view. Callers therefore get either every field set
 * or an exception.
 */
package com.bralator.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralator.android.app.R;
import com.bralator.android.ui.widget.IconTextView;

public final class FragmentServiceDetailRankBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so it is the same object the caller passed in or
   * inflated.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout rankLayoutWrapper;

  @NonNull
  public final TextView serviceAtmNumCount;

  @NonNull
  public final TextView serviceAtmNumView;

  /**
   * Declared as IconTextView, so the view with id service_atm_update must be that class or a
   * subclass. findChildViewById is generic and the assignment casts its result, failing with
   * ClassCastException otherwise.
   */
  @NonNull
  public final IconTextView serviceAtmUpdate;

  @NonNull
  public final TextView serviceBalloonTutorial;

  @NonNull
  public final TextView serviceLastUpdateDate;

  @NonNull
  public final TextView serviceMonthlyRanking;

  /**
   * Same type requirement as serviceAtmUpdate, for the view with id service_other_bank_update.
   */
  @NonNull
  public final IconTextView serviceOtherBankUpdate;

  @NonNull
  public final TextView serviceOtherNumCount;

  @NonNull
  public final TextView serviceOtherNumView;

  @NonNull
  public final TextView serviceUseNumText;

  private FragmentServiceDetailRankBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout rankLayoutWrapper, @NonNull TextView serviceAtmNumCount,
      @NonNull TextView serviceAtmNumView, @NonNull IconTextView serviceAtmUpdate,
      @NonNull TextView serviceBalloonTutorial, @NonNull TextView serviceLastUpdateDate,
      @NonNull TextView serviceMonthlyRanking, @NonNull IconTextView serviceOtherBankUpdate,
      @NonNull TextView serviceOtherNumCount, @NonNull TextView serviceOtherNumView,
      @NonNull TextView serviceUseNumText) {
    this.rootView = rootView;
    this.rankLayoutWrapper = rankLayoutWrapper;
    this.serviceAtmNumCount = serviceAtmNumCount;
    this.serviceAtmNumView = serviceAtmNumView;
    this.serviceAtmUpdate = serviceAtmUpdate;
    this.serviceBalloonTutorial = serviceBalloonTutorial;
    this.serviceLastUpdateDate = serviceLastUpdateDate;
    this.serviceMonthlyRanking = serviceMonthlyRanking;
    this.serviceOtherBankUpdate = serviceOtherBankUpdate;
    this.serviceOtherNumCount = serviceOtherNumCount;
    this.serviceOtherNumView = serviceOtherNumView;
    this.serviceUseNumText = serviceUseNumText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching goes through addView, so bind always
    // receives the inflated root itself. attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_service_detail_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null check breaks to the code after this block, so reaching the constructor means all
    // eleven views were found. Lookups stop at the first miss: if service_monthly_ranking is
    // absent, the four later ids are never looked up and the message names
    // service_monthly_ranking.
    missingId: {
      id = R.id.rank_layout_wrapper;
      LinearLayout rankLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rankLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.service_atm_num_count;
      TextView serviceAtmNumCount = ViewBindings.findChildViewById(rootView, id);
      if (serviceAtmNumCount == null) {
        break missingId;
      }

      id = R.id.service_atm_num_view;
      TextView serviceAtmNumView = ViewBindings.findChildViewById(rootView, id);
      if (serviceAtmNumView == null) {
        break missingId;
      }

      id = R.id.service_atm_update;
      IconTextView serviceAtmUpdate = ViewBindings.findChildViewById(rootView, id);
      if (serviceAtmUpdate == null) {
        break missingId;
      }

      id = R.id.service_balloon_tutorial;
      TextView serviceBalloonTutorial = ViewBindings.findChildViewById(rootView, id);
      if (serviceBalloonTutorial == null) {
        break missingId;
      }

      id = R.id.service_last_update_date;
      TextView serviceLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (serviceLastUpdateDate == null) {
        break missingId;
      }

      id = R.id.service_monthly_ranking;
      TextView serviceMonthlyRanking = ViewBindings.findChildViewById(rootView, id);
      if (serviceMonthlyRanking == null) {
        break missingId;
      }

      id = R.id.service_other_bank_update;
      IconTextView serviceOtherBankUpdate = ViewBindings.findChildViewById(rootView, id);
      if (serviceOtherBankUpdate == null) {
        break missingId;
      }

      id = R.id.service_other_num_count;
      TextView serviceOtherNumCount = ViewBindings.findChildViewById(rootView, id);
      if (serviceOtherNumCount == null) {
        break missingId;
      }

      id = R.id.service_other_num_view;
      TextView serviceOtherNumView = ViewBindings.findChildViewById(rootView, id);
      if (serviceOtherNumView == null) {
        break missingId;
      }

      id = R.id.service_use_num_text;
      TextView serviceUseNumText = ViewBindings.findChildViewById(rootView, id);
      if (serviceUseNumText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a NestedScrollView,
      // even after every child was found.
      return new FragmentServiceDetailRankBinding((NestedScrollView) rootView, rankLayoutWrapper,
          serviceAtmNumCount, serviceAtmNumView, serviceAtmUpdate, serviceBalloonTutorial,
          serviceLastUpdateDate, serviceMonthlyRanking, serviceOtherBankUpdate, serviceOtherNumCount,
          serviceOtherNumView, serviceUseNumText);
    }
    // Reached only through a break; id still holds the failed lookup's id, which getResourceName
    // renders as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
