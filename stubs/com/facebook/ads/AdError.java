// Stand-in for Facebook Audience Network's AdError: the type only.
package com.facebook.ads;

public class AdError {
}
