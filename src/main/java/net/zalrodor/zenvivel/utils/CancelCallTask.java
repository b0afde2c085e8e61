/*
 * Runnable that cancels the request held in a RequestHolder when it runs, so the cancel can be
 * scheduled.
 */
package net.zalrodor.zenvivel.utils;

class CancelCallTask
    implements Runnable
{

    final ApiClient.RequestHolder state;

    CancelCallTask(ApiClient.RequestHolder requestHolder)
    {
        state = requestHolder;
    }

    @Override
    public void run()
    {
        state.request.cancel();
    }
}
