package com.wang.avi;

/**
 * Resource ids of the indicator library.
 */
public final class R {

    /**
     * Style resource ids for the indicator view sizes.
     */
    public static final class style {

        public static final int AVLoadingIndicatorView                     = 2131623936;

        public static final int AVLoadingIndicatorView_Large               = 2131623937;
        public static final int AVLoadingIndicatorView_Small               = 2131623938;
    }

    /**
     * Styleable attribute ids; each index constant below points into the array.
     */
    public static final class styleable {

        public static final int[] AVLoadingIndicatorView = {2130968835,
                                                             2130968836,
                                                             2130968891,
                                                             2130968893,
                                                             2130968896,
                                                             2130968897};

        public static       int   AVLoadingIndicatorView_indicatorColor  = 0;
        public static       int   AVLoadingIndicatorView_indicatorName   = 1;
        public static       int   AVLoadingIndicatorView_maxHeight       = 2;
        public static       int   AVLoadingIndicatorView_maxWidth        = 3;
        public static       int   AVLoadingIndicatorView_minHeight       = 4;
        public static       int   AVLoadingIndicatorView_minWidth        = 5;
    }
}
