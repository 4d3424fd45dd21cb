// Stand-in for Zendesk's chat SDK entry point (zendesk.chat.Chat), which no Maven repository
// reachable here serves. It has the one member BaseActivity calls: Chat.INSTANCE.init(context,
// accountKey). It keeps the context and account key it was started with; no chat service is
// contacted.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Context context;
    private String accountKey;

    public void init(Context context, String accountKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.accountKey = accountKey;
    }
}
