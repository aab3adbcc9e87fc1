/*
 * Lists the error conditions an ad load or display can end in, each constant overriding toString
 * to give a readable message. Several messages name the steps callers must take before calling
 * loadAd on DraraTixBannerView.
 */
package com.draratix.android.sdk.core;

/**
 * name() still returns the constant identifier, while toString returns the message, so valueOf
 * must be given name(), not the toString text.
 */
public enum DraraTixErrors {
    /**
     * Each constant has its own body, which makes it an anonymous subclass: getClass() differs
     * from DraraTixErrors.class, so compare by identity or getDeclaringClass().
     */
    NO_FILL {
        @Override
        public final String toString() {
            return "No Fill";
        }
    },

    DISPLAY_ERROR {
        @Override
        public final String toString() {
            return "Display Error";
        }
    },

    PLACEMENT_DOES_NOT_EXIST {
        @Override
        public final String toString() {
            return "Placement Does Not Exist";
        }
    },

    /**
     * This and the next two constants state loadAd preconditions: initialize the SDK, set the
     * banner size, set the placement name.
     */
    SDK_NOT_INITIALIZED {
        @Override
        public String toString() {
            return "DraraTix has not been initialized.  Please initialize DraraTix before calling loadAd on DraraTixBannerView";
        }
    },

    AD_SIZE_NOT_SET {
        @Override
        public String toString() {
            return "Please set the banner size before calling loadAd on DraraTixBannerView";
        }
    },

    PLACEMENT_NAME_NOT_SET {
        @Override
        public String toString() {
            return "Please set the placement name before calling loadAd on DraraTixBannerView";
        }
    },

    /**
     * Differs from PLACEMENT_NAME_NOT_SET: a name was given but is not valid.
     */
    INVALID_BANNER_PLACEMENT_NAME {
        @Override
        public String toString() {
            return "Placement Name is invalid.  Please check value of placementName used to initialize the banner.";
        }
    },

    AD_FAILED_TO_RENDER {
        @Override
        public String toString() {
            return "Ad failed to Render.";
        }
    },

    /**
     * Its message names no cause, unlike the other constants.
     */
    UNKNOWN {
        @Override
        public final String toString() {
            return "An unknown error has occurred.";
        }
    }
}
