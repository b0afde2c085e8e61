/*
 * Public mutable holder for a code, message and two status ints.
 */
package net.zalrodor.zenvivel.model;

public class CommonBean {

	public String code;
	public String message;
	public int status;
	public int severStatus;

}
