/*
 * Connects ServiceDetailRankFragment's annotated fields and click handlers to views in the layout
 * passed in as source, and removes those links again in unbind. The constructor looks up each view
 * by id and type and assigns it to the fragment field. It also attaches debouncing click listeners
 * to the balloon and the rank wrapper, which call the fragment's handlers. The two clickable views
 * are kept so unbind can remove their listeners; unbind also sets every bound field to null and
 * may run only once.
 */
package com.bralator.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bralator.android.app.R;
import com.bralator.android.ui.widget.IconTextView;

public class ServiceDetailRankFragment_ViewBinding implements Unbinder {
    private ServiceDetailRankFragment target;

    private View view2131297977;
    private View view2131297820;

    /**
     * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. The quoted
     * text names the field or method for that error.
     */
    public ServiceDetailRankFragment_ViewBinding(final ServiceDetailRankFragment target, View source) {
        this.target = target;

        View view;
        target.mServiceMonthlyRanking = Utils.findRequiredViewAsType(source, R.id.service_monthly_ranking, "field 'mServiceMonthlyRanking'", TextView.class);
        target.mServiceAtmLoading = Utils.findRequiredViewAsType(source, R.id.service_atm_update, "field 'mServiceAtmLoading'", IconTextView.class);
        target.mServiceOtherBankUpdate = Utils.findRequiredViewAsType(source, R.id.service_other_bank_update, "field 'mServiceOtherBankUpdate'", IconTextView.class);
        target.mServiceUseNumText = Utils.findRequiredViewAsType(source, R.id.service_use_num_text, "field 'mServiceUseNumText'", TextView.class);
        target.mServiceOtherNumCount = Utils.findRequiredViewAsType(source, R.id.service_other_num_count, "field 'mServiceOtherNumCount'", TextView.class);
        target.mServiceOtherNumView = Utils.findRequiredViewAsType(source, R.id.service_other_num_view, "field 'mServiceOtherNumView'", TextView.class);
        target.mServiceAtmNumCount = Utils.findRequiredViewAsType(source, R.id.service_atm_num_count, "field 'mServiceAtmNumCount'", TextView.class);
        target.mServiceAtmNumView = Utils.findRequiredViewAsType(source, R.id.service_atm_num_view, "field 'mServiceAtmNumView'", TextView.class);
        // The balloon is both a field and a click target, so it is found once, cast for the field
        // and then given its listener.
        view = Utils.findRequiredView(source, R.id.service_balloon_tutorial, "field 'mServiceBalloonTutorial' and method 'onBalloonTutorialClick'");
        target.mServiceBalloonTutorial = Utils.castView(view, R.id.service_balloon_tutorial, "field 'mServiceBalloonTutorial'", TextView.class);
        view2131297977 = view;
        // DebouncingOnClickListener, from ButterKnife, ignores clicks that come in right after one
        // it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBalloonTutorialClick();
            }
        });
        target.mLastUpdatedDate = Utils.findRequiredViewAsType(source, R.id.service_last_update_date, "field 'mLastUpdatedDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rank_layout_wrapper, "method 'onRankLayoutClick'");
        view2131297820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRankLayoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceDetailRankFragment target = this.target;
        // A second call throws, because target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServiceMonthlyRanking = null;
        target.mServiceAtmLoading = null;
        target.mServiceOtherBankUpdate = null;
        target.mServiceUseNumText = null;
        target.mServiceOtherNumCount = null;
        target.mServiceOtherNumView = null;
        target.mServiceAtmNumCount = null;
        target.mServiceAtmNumView = null;
        target.mServiceBalloonTutorial = null;
        target.mLastUpdatedDate = null;

        // Removing the listeners ensures the views no longer call back into the fragment after
        // unbinding.
        view2131297977.setOnClickListener(null);
        view2131297977 = null;
        view2131297820.setOnClickListener(null);
        view2131297820 = null;
    }
}
