// Stand-in for a Heytap data message.
package com.heytap.msp.push.mode;

public class DataMessage {
}
