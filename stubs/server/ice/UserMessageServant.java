// Stand-in for the app's UserMessageServer Ice server (identity "userMessageClient", port 10006 in
// data/IceBase), which can't be had here: addUserMessage keeps the messages it is given in IceState.
package stubs.server.ice;

import Ice.Current;
import UserMessageServer.ReasonOutput;
import UserMessageServer.UserMessageUserAccount;
import UserMessageServer._UserMessageinterfaceDisp;

public class UserMessageServant extends _UserMessageinterfaceDisp {

    private final IceState state;

    public UserMessageServant(IceState state) {
        this.state = state;
    }

    @Override
    public ReasonOutput addUserMessage(UserMessageUserAccount[] addUserMessageSeqI, Current current) {
        if (addUserMessageSeqI == null || addUserMessageSeqI.length == 0) {
            return new ReasonOutput(false, "没有消息");
        }
        synchronized (state) {
            for (UserMessageUserAccount m : addUserMessageSeqI) {
                IceState.StoredUserMessage stored = new IceState.StoredUserMessage();
                stored.type = m.type;
                stored.usermId = m.usermId;
                stored.createTime = m.createTime;
                stored.endTime = m.endTime;
                stored.userAccount = m.userAccount;
                stored.title = m.title;
                stored.subTitle = m.subTitle;
                stored.context = m.context;
                stored.messageImg = m.messageImg;
                stored.state = m.state;
                state.userMessages.add(stored);
            }
        }
        return new ReasonOutput(true, "添加成功");
    }
}
