// Stand-in for the Baidu Location SDK's Address: the reverse-geocoded address of a fix (never produced here).
package com.baidu.location;

public class Address {

    public String city;
}
