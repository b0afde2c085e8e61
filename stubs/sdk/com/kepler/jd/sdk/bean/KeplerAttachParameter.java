// Stand-in for JD Kepler's extra page parameters.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
