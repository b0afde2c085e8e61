/*
 * Declares an empty package-private class with no members or behavior.
 */
package QR.decoding;

class UnusedDecodeStub {}
