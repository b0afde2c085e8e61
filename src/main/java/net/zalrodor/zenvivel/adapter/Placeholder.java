/*
 * Declares an empty package-private class with no fields or methods.
 */
package net.zalrodor.zenvivel.adapter;

class Placeholder {
}
