package b.f.a;

/**
 * Styleable attribute ids; each index constant below points into the array.
 */
public final class c_2 {
	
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
