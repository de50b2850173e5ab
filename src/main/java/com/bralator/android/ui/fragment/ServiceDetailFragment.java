/*
 * Shows a service account's detail: a title from MiscAccountHelper and, in a child container, the
 * item fragment the helper supplies. onCreate reads the account from the arguments. On first
 * creation it also adds the item fragment with its own copy of those arguments. The title is first
 * built in onViewCreated with no account detail. It is rebuilt whenever an AccountUpdateEvent
 * arrives on the bus, which this fragment listens for only between onResume and onPause.
 */
package com.bralator.android.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralator.android.app.R;
import com.bralator.android.helper.MiscAccountHelper;
import com.bralator.android.helper.MiscAccountImpl;
import com.bralator.android.model.AccountShowModel;
import com.bralator.android.ui.viewmodel.ServiceAccountViewModel;
import com.bralator.android.util.BusHolder;
import com.squareup.otto.Subscribe;

/**
 * The service detail screen: a title and, below it, the flavour's item screen, which gets a copy
 * of this fragment's arguments.
 */
public class ServiceDetailFragment extends Fragment {
    /**
     * Posted by an item screen when it has loaded the account detail.
     */
    public static class AccountUpdateEvent {
        public final AccountShowModel accountShowModel;

        public AccountUpdateEvent(AccountShowModel accountShowModel) {
            this.accountShowModel = accountShowModel;
        }
    }

    /**
     * Supplies both the item fragment and the title text, so the two always come from the same
     * implementation.
     */
    private final MiscAccountHelper mMiscAccountHelper = new MiscAccountImpl();
    private ServiceAccountViewModel mAccountModel;
    /**
     * Null until the first AccountUpdateEvent arrives, so the first title is built from the
     * account alone.
     */
    private AccountShowModel mAccountShowModel;
    private TextView mTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            mAccountModel = (ServiceAccountViewModel) arguments.getSerializable(BaseServiceDetailItemFragment.ARG_SERVICE_ACCOUNT);
        }

        // Only on first creation: after a restore the child fragment manager brings the item back.
        if (savedInstanceState == null) {
            final BaseServiceDetailItemFragment itemFragment = mMiscAccountHelper.getForXServiceFragment();
            // The item gets a shallow copy, so changes to its own bundle leave this fragment's
            // arguments unchanged. Null stays null.
            itemFragment.setArguments(arguments != null ? new Bundle(arguments) : null);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.service_detail_item_container, itemFragment)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTitleView = view.findViewById(R.id.service_detail_title);
        // Must come after mTitleView is set, because updateTitle dereferences it.
        updateTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on resume and unregisters on pause, so register and unregister stay paired. An
        // event posted while this fragment is paused does not reach it.
        BusHolder.register(this);
    }

    @Override
    public void onPause() {
        BusHolder.unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onAccountUpdate(AccountUpdateEvent event) {
        mAccountShowModel = event.accountShowModel;
        // Events arrive only while resumed, which is after onViewCreated, so mTitleView is already
        // set here.
        updateTitle();
    }

    private void updateTitle() {
        mTitleView.setText(mMiscAccountHelper.getAccountMiscTitle(mAccountModel, mAccountShowModel));
    }
}
