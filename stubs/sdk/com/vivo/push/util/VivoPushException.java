// Stand-in for the vivo push init error; unchecked, since some callers catch it and others don't.
package com.vivo.push.util;

public class VivoPushException extends RuntimeException {
}
