/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.torvotro.SET_PASS;

class EmptyHolder {
}
