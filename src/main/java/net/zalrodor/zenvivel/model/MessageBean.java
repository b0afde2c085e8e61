/*
 * Holds one message entry as seven mutable fields, each with a getter and a setter, plus a
 * toString that prints every field.
 */
package net.zalrodor.zenvivel.model;

public class MessageBean {
   /**
    * The boolean's getter is isUnReadMessage and its setter setUnReadMessage, so the read side
    * keeps the field's is prefix while the write side drops it.
    */
   private  boolean isUnReadMessage;
   private String messageTime;
   private String messageIconUrl;
    private String  messageTitle;
    private String messageDesc;
    private int    ishasSeeDetail;
    private int clickType;

    public boolean isUnReadMessage() {
        return isUnReadMessage;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageIconUrl() {
        return messageIconUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageDesc() {
        return messageDesc;
    }

    public int getIshasSeeDetail() {
        return ishasSeeDetail;
    }

    public int getClickType() {
        return clickType;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setUnReadMessage(boolean unReadMessage) {
        isUnReadMessage = unReadMessage;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageIconUrl(String messageIconUrl) {
        this.messageIconUrl = messageIconUrl;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageDesc(String messageDesc) {
        this.messageDesc = messageDesc;
    }

    public void setIshasSeeDetail(int ishasSeeDetail) {
        this.ishasSeeDetail = ishasSeeDetail;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public String toString() {
        // Strings print inside quotes even when null, so a fresh instance shows
        // messageTime='null', the same as a field holding the text null; the ints and the boolean
        // print bare, e.g. isUnReadMessage=false and clickType=0.
        return "MessageBean{" +
                "isUnReadMessage=" + isUnReadMessage +
                ", messageTime='" + messageTime + '\'' +
                ", messageIconUrl='" + messageIconUrl + '\'' +
                ", messageTitle='" + messageTitle + '\'' +
                ", messageDesc='" + messageDesc + '\'' +
                ", ishasSeeDetail=" + ishasSeeDetail +
                ", clickType=" + clickType +
                '}';
    }
}
