/*
 * Shows two links. One searches the store for the ForX app by name. The other opens the homepage,
 * styled with the app's own service colour.
 */
package com.bralator.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralator.android.app.databinding.FragmentCorporateMenuBinding;
import com.bralator.android.common.ForXAppConfigManager;
import com.bralator.android.manager.AllServiceColorHolder;
import com.bralator.android.util.ForXUtils;

/**
 * Links to the bank's own app in the store and to the bank's homepage.
 */
public class CorporateMenuActivity extends AppCompatActivity {

    private static final String HOMEPAGE_URL = "https://www.netbk.co.jp/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentCorporateMenuBinding binding = FragmentCorporateMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Uri.encode escapes the app name so that spaces and other reserved characters survive as
        // one query value.
        binding.frameLinkApp.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode(ForXAppConfigManager.FORX_APP_NAME)))));
        // FORX_APP_SERVICE_ID is the one entry in AllServiceColorHolder's table, so this gets that
        // colour, not the default grey.
        binding.frameLinkHp.setOnClickListener(v -> ForXUtils.startActivity(this, Uri.parse(HOMEPAGE_URL),
                AllServiceColorHolder.getLocalColorByServiceId(ForXAppConfigManager.FORX_APP_SERVICE_ID)));
    }
}
