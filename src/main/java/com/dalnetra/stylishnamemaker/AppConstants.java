/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalnetra.stylishnamemaker;

public final class AppConstants {
}
