package b.f.a;

/**
 * Style resource ids for the indicator view sizes.
 */
public final class b_2 {
	
	public static final int AVLoadingIndicatorView                     = 2131623936;
	
    public static final int AVLoadingIndicatorView_Large               = 2131623937;
    public static final int AVLoadingIndicatorView_Small               = 2131623938;
}
