// Stand-in for a vivo notification message.
package com.vivo.push.model;

public class UPSNotificationMessage {
}
