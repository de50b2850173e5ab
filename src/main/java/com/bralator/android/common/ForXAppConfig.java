/*
 * Holds the fixed description of one ForX app: its type and name, four lists of target-service
 * entries, an optional home card link and logo, and pre-registration entries. A config is made
 * only through Builder. newInstance fixes type and name, the add and set calls fill the rest in
 * any order, and get() builds the config. The built config holds the builder's own list objects
 * rather than copies of them.
 */
package com.bralator.android.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of one ForX app, built with {@link Builder}.
 */
public class ForXAppConfig {

    public final int type;
    public final String name;
    /**
     * Never null: an empty list when the builder added nothing. The four service lists are
     * separate lists, so one entry can sit in several of them.
     */
    public final List<TargetServiceModel> targetServices;
    public final List<TargetServiceModel> showServices;
    public final List<TargetServiceModel> unlimitedServices;
    public final List<TargetServiceModel> orderedServices;
    /** Null when the builder was not given one. */
    public final ActivityLinkInfoModel homeAggregationCardLinkInfo;
    /** 0 when the builder was not given one. */
    public final int homeAggregationCardLogoImageResId;
    public final List<PreRegistrationServiceModel> preRegServices;

    /**
     * Copies references only. Each list here is the same object the builder keeps adding to.
     */
    private ForXAppConfig(Builder builder) {
        this.type = builder.type;
        this.name = builder.name;
        this.targetServices = builder.targetServices;
        this.showServices = builder.showServices;
        this.unlimitedServices = builder.unlimitedServices;
        this.orderedServices = builder.orderedServices;
        this.homeAggregationCardLinkInfo = builder.homeAggregationCardLinkInfo;
        this.homeAggregationCardLogoImageResId = builder.homeAggregationCardLogoImageResId;
        this.preRegServices = builder.preRegServices;
    }

    /**
     * An immutable entry of service id, name and code, used by all four service lists.
     */
    public static class TargetServiceModel {

        public final int serviceId;
        public final String name;
        public final String code;

        public TargetServiceModel(int serviceId, String name, String code) {
            this.serviceId = serviceId;
            this.name = name;
            this.code = code;
        }
    }

    /** An activity to open, with the name shown for it. */
    public static class ActivityLinkInfoModel {

        public final String name;
        public final Class<? extends Activity> activityClass;

        public ActivityLinkInfoModel(String name, Class<? extends Activity> activityClass) {
            this.name = name;
            this.activityClass = activityClass;
        }
    }

    /**
     * An immutable pre-registration entry. Checked is whatever the caller passed in.
     */
    public static class PreRegistrationServiceModel {

        public final int serviceId;
        public final String name;
        public final String category;
        public final boolean checked;

        public PreRegistrationServiceModel(int serviceId, String name, String category, boolean checked) {
            this.serviceId = serviceId;
            this.name = name;
            this.category = category;
            this.checked = checked;
        }
    }

    /**
     * Only type and name are required, and they are set once at newInstance. Every other part is
     * optional, and the builder supplies empty lists, a null link or a 0 logo in its place.
     */
    public static class Builder {

        private final int type;
        private final String name;
        private final List<TargetServiceModel> targetServices = new ArrayList<>();
        private final List<TargetServiceModel> showServices = new ArrayList<>();
        private final List<TargetServiceModel> unlimitedServices = new ArrayList<>();
        private final List<TargetServiceModel> orderedServices = new ArrayList<>();
        private ActivityLinkInfoModel homeAggregationCardLinkInfo;
        private int homeAggregationCardLogoImageResId;
        private final List<PreRegistrationServiceModel> preRegServices = new ArrayList<>();

        private Builder(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public static Builder newInstance(int type, String name) {
            return new Builder(type, name);
        }

        /**
         * Each add method appends and keeps insertion order. It does not reject duplicates or
         * null.
         */
        public Builder addTargetService(TargetServiceModel service) {
            targetServices.add(service);
            return this;
        }

        public Builder addShowService(TargetServiceModel service) {
            showServices.add(service);
            return this;
        }

        public Builder addUnlimitedService(TargetServiceModel service) {
            unlimitedServices.add(service);
            return this;
        }

        public Builder addOrderedService(TargetServiceModel service) {
            orderedServices.add(service);
            return this;
        }

        public Builder setHomeAggregationCardLinkInfo(ActivityLinkInfoModel linkInfo) {
            homeAggregationCardLinkInfo = linkInfo;
            return this;
        }

        public Builder setHomeAggregationCardLogoImageResId(int resId) {
            homeAggregationCardLogoImageResId = resId;
            return this;
        }

        public Builder addPreRegService(PreRegistrationServiceModel service) {
            preRegServices.add(service);
            return this;
        }

        /**
         * Each call returns a new config, but every config built from this builder shares its
         * lists. An add after get() also shows up in configs that were already built.
         */
        public ForXAppConfig get() {
            return new ForXAppConfig(this);
        }
    }
}
