// Stand-in for Facebook's AdError.
package com.facebook.ads;

public class AdError {
}
