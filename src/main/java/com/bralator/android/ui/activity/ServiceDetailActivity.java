/*
 * Adds a ServiceDetailFragment on first creation and passes the intent's extras to it unchanged as
 * arguments.
 */
package com.bralator.android.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralator.android.ui.fragment.ServiceDetailFragment;

/**
 * Hosts the service detail screen. The intent's extras become the fragment's arguments.
 */
public class ServiceDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager re-creates the fragment itself, so adding one here too
        // would stack a second copy.
        if (savedInstanceState == null) {
            final ServiceDetailFragment fragment = new ServiceDetailFragment();
            // The extras can be null, and ServiceDetailFragment accepts null arguments.
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
