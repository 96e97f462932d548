/*
 * Shows a single customer-service chat. Stored messages are loaded from the local database page by
 * page and put above what is already shown. Messages typed by the user or pushed by the remote
 * assistance manager are added at the bottom. Changes to chatMessages run through handler posts,
 * and the list view gets a copy inside a Message. Send-status callbacks update the shared message
 * object in place. Callbacks are registered in onActivityCreated and removed in onDestroy, and
 * initView must run before setUpView, which starts the first page load.
 */
package com.zalnolio.cchelper.im;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.CChelperChatCallbacks;
import com.zalnolio.smartsdk.RemoteAssistanceManager;
import com.dalrerel.suqiaoqiao.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CChelperChatFragment extends CCBaseFragment {

    /**
     * Handler codes: a loaded page with its scroll position in arg1, a new full copy to show with
     * a scroll to the bottom, and a status change for one message.
     */
    private static final int MSG_LOADING_LOCAL_DATA = 0x1;
    private static final int MSG_UPDATE_DATA = 0X2;
    private static final int MSG_UPDATE_MSG_STATUS = 0x3;

    protected String toChatUsername;

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ListView listView;
    protected CChelperChatMessageList messageList;
    protected boolean isloading;

    /**
     * Cleared once a page comes back short; after that, pulls only show a toast.
     */
    protected boolean haveMoreData = true;
    /**
     * Stored rows read per page. The first page shows two extra entries, the fixed greetings.
     */
    protected int pagesize = 20;

    protected ClipboardManager clipboard;

    /**
     * Holds the same message objects the adapter receives in its copies, so a status change made
     * in place shows after a plain refresh.
     */
    private ArrayList<CCChatMessage> chatMessages;
    protected InputMethodManager inputManager;

    protected Bundle fragmentArgs;
    protected int chatType;

    private EditText chatInput;
    private View sendView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The arguments bundle is expected to carry EXTRA_USER_ID.
        fragmentArgs = getArguments();
        toChatUsername = fragmentArgs.getString(CChelperChatConstant.EXTRA_USER_ID);
        chatMessages = new ArrayList<>();
        // Registered here and removed in onDestroy, so send results and incoming messages reach
        // this screen for its whole life.
        RemoteAssistanceManager.getInstance().registerCChelperChatCallbacks(chatCallbacks);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cc_fragment_chat, container, false);
    }


    @Override
    protected void initView() {
        messageList = (CChelperChatMessageList) getView().findViewById(R.id.message_list);
        listView = messageList.getListView();
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorScheme(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        clipboard = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
        // The keyboard stays hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        chatInput = (EditText) getView().findViewById(R.id.chat_input);
        sendView = getView().findViewById(R.id.send_chat);
    }

    @Override
    protected void setUpView() {

        titleBar.setTitle("智能客服");

        // The adapter receives the list before the first page loads; loaded pages reach it later
        // through the handler.
        messageList.init(toChatUsername, chatMessages);

        titleBar.setLeftLayoutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        titleBar.setRightLayoutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        setRefreshLayoutListener();

        chatInput.setOnKeyListener(keyListener);
        sendView.setOnClickListener(clickListener);
        chatInput.addTextChangedListener(watcher1);

        // 隐藏键盘
        listView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false leaves the touch to the list, so scrolling still works.
                return false;
            }
        });

        // Offset 0 also adds the two fixed greeting entries.
        getLocalMessage(0);
    }

    /**
     * Runs 200 ms later on the looper of the calling thread. It loads only when the list is
     * scrolled to its top, no load is running and haveMoreData is set; otherwise it shows a
     * no-more-messages toast. start is the row offset into the stored messages.
     */
    public void getLocalMessage(final int start) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {

                    // Reads up to pagesize rows from row start. A null result becomes an empty
                    // page, so the greetings can still be added on the first load.
                    List<CCChatMessage> chatMsg = DBManager.getInstance().getDBProxy().find(CCChatMessage.class, start, pagesize);
                    if (chatMsg == null) {
                        swipeRefreshLayout.setRefreshing(false);
                        chatMsg = new ArrayList<CCChatMessage>();
                    }

                    // 写固定的数据
                    if(start == 0){
                        // The greetings are added after the stored rows of the first page, so they
                        // appear below those rows on screen.
                        CCChatMessage ccChatMessage = new CCChatMessage();
                        ccChatMessage.setMsgType(CCChatMessage.Type.TXT);
                        ccChatMessage.setMessageText("小助手客服为你服务，有问题尽管提问哦~~");
                        ccChatMessage.setUserType(CCChatMessage.UserType.RECEIVE);
                        ccChatMessage.setMessageTime(System.currentTimeMillis());
                        chatMsg.add(ccChatMessage);

                        CCChatMessage ccChatMessage1 = new CCChatMessage();
                        ccChatMessage1.setMessageTime(System.currentTimeMillis());
                        ccChatMessage1.setMsgType(CCChatMessage.Type.TXT);
                        ccChatMessage1.setUserType(CCChatMessage.UserType.RECEIVE);
                        ccChatMessage1.setChatName("10086");
                        chatMsg.add(ccChatMessage1);
                    }

                    if (chatMsg.size() > 0) {
                        // Putting the page in front keeps older pages above newer ones. arg1
                        // selects the last entry of the new page; for example, 20 rows plus 2
                        // greetings give 22 entries and selection 21.
                        chatMessages.addAll(0, chatMsg);
                        List<CCChatMessage> tmp = new ArrayList<>();
                        tmp.addAll(chatMessages);
                        sendMessageToHandler(MSG_LOADING_LOCAL_DATA, tmp, chatMsg.size() - 1);
                        // A full first page is 22 entries (20 rows plus 2 greetings) and a full
                        // later page is 20. For example, 15 stored rows give 17 entries on the
                        // first load, so haveMoreData becomes false.
                        if (chatMsg.size() != (start == 0 ? pagesize + 2 : pagesize)) {
                            haveMoreData = false;
                        }
                    } else {
                        haveMoreData = false;
                    }
                    isloading = false;
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
                }
                // Reached on every path, so the pull spinner always stops.
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 200);
    }

    protected void hideKeyboard() {
        // Hides the keyboard only when some view has focus, because the window token comes from
        // that view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void setRefreshLayoutListener() {
        // Example: after a full first page of 22 entries, a pull reads stored rows from offset 20.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The offset is the count of stored messages already displayed, so the two
                // greeting entries are left out.
                getLocalMessage(chatMessages.size() - 2);
            }
        });
    }

    /**
     * Builds an outgoing message whose id and time come from the current milliseconds and whose
     * status is CREATE, then adds and sends it. For TXT, null or empty text returns before
     * anything is shown. Other types go out with no payload set here.
     */
    public void sendMessage(CCChatMessage.Type type, Object obj) {
        Logger.d("sendMessage " + type + "/ " + obj);

        CCChatMessage msg = new CCChatMessage();
        msg.setId(String.valueOf(new Date().getTime()));
        msg.setMsgType(type);
        msg.setMessageTime(new Date().getTime());
        msg.setUserType(CCChatMessage.UserType.SEND);
        msg.setMessageStatus(CCChatMessage.Status.CREATE);

        switch (type) {
            case TXT:
                String text = (String) obj;
                if (TextUtils.isEmpty(text)) return;
                msg.setMessageText(text);
                break;
            default:
                break;
        }

        addMsgAndUpdateUI(msg, true);

    }

    /**
     * Unlike sendMessageToHandler, this leaves arg1 at its default.
     */
    private void sendObjMsgToHandler(int type, Object obj) {
        Message msg = handler.obtainMessage(type);
        msg.obj = obj;
        msg.sendToTarget();
    }

    private void receiveMsg(CCChatMessage msg) {
        Logger.d("receiveMsg " + msg);
        addMsgAndUpdateUI(msg, false);
    }

    /**
     * Finds the first shown message equal to the callback's message, copies its status and
     * refreshes without a new list. The change shows because the list copies share these same
     * objects.
     */
    private void notifyMsgStatus(CCChatMessage msg) {
        Logger.d("notifyMsgStatus " + msg);
        for (CCChatMessage tmpMsg : chatMessages) {
            if (msg.equals(tmpMsg)) {
                tmpMsg.setMessageStatus(msg.getMessageStatus());
                updateUI();
                break;
            }
        }
    }

    /**
     * The shared list is appended on the main thread, where the handler and loader also use it;
     * the UI receives a copy through the handler. The network send happens on a worker thread
     * after the append has been queued.
     */
    private void addMsgAndUpdateUI(final CCChatMessage msg, final boolean send) {
        // The send on this thread does not wait for the posted append, so it can start before the
        // message is on screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The handler gets a copy, so the list it passes on is not the one that
                        // later appends change.
                        chatMessages.add(msg);
                        List<CCChatMessage> tmp = new ArrayList<>();
                        tmp.addAll(chatMessages);
                        sendMessageToHandler(MSG_UPDATE_DATA, tmp);
                    }
                });
                if (send) {
                    RemoteAssistanceManager.getInstance().sendChatMessage(msg);
                }
            }
        }).start();
    }

    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter is handled: it sends the text, clears the field and
            // returns true so the EditText does not process that key press.
            boolean handled = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        EditText et = (EditText) v;
                        if (v == chatInput)
                            sendMessage(CCChatMessage.Type.TXT, et.getText().toString());

                        chatInput.setText("");
                        handled = true;
                        break;
                    default:
                        break;
                }
            }
            return handled;
        }
    };


    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The field is cleared on every click routed here, whether or not a message went out.
            if (v == sendView)
                sendMessage(CCChatMessage.Type.TXT, chatInput.getText().toString());
            chatInput.setText("");
        }
    };

    private final TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    public void onBackPressed() {
        Logger.d("chat fragment onBackPressed");
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        RemoteAssistanceManager.getInstance().unRegisterCChelperChatCallbacks(chatCallbacks);
        super.onDestroy();
    }

    /**
     * Tied to the looper of the thread that creates the fragment. Handler messages and posted
     * appends all run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOADING_LOCAL_DATA: {
                    // arg1 holds the position of the last entry of the page just loaded.
                    swipeRefreshLayout.setRefreshing(false);
                    ArrayList<CCChatMessage> localMsgs = (ArrayList<CCChatMessage>) msg.obj;
                    int locatoin = msg.arg1;
                    if (localMsgs != null) {
                        updateUI(localMsgs);
                        listView.setSelection(locatoin);
                    }
                }
                break;

                case MSG_UPDATE_DATA: {
                    ArrayList<CCChatMessage> updateMsg = (ArrayList<CCChatMessage>) msg.obj;
                    updateUI(updateMsg);
                    // New entries always go at the end, so the list scrolls there.
                    showLastLstItem();
                }
                break;

                case MSG_UPDATE_MSG_STATUS: {
                    notifyMsgStatus((CCChatMessage) msg.obj);
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Send results and incoming messages may arrive on any thread. Each one goes through the
     * handler before the list is touched.
     */
    private CChelperChatCallbacks chatCallbacks = new CChelperChatCallbacks() {

        @Override
        public void onSendChatMessageSuccess(CCChatMessage msg) {
            Logger.d("chat fragment onSendChatMessageSuccess");
            // Success and failure take the same path because the message passed in already carries
            // its new status.
            sendObjMsgToHandler(MSG_UPDATE_MSG_STATUS, msg);
        }

        @Override
        public void onSendChatMessageFailed(CCChatMessage msg) {
            Logger.d("chat fragment onSendChatMessageFailed" + msg);
            sendObjMsgToHandler(MSG_UPDATE_MSG_STATUS, msg);
        }

        @Override
        public void onReceiveChatData(CCChatMessage msg) {
            Logger.d("chat fragment onSendChatMessageSuccess " + msg);
            receiveMsg(msg);
        }
    };


    private void updateUI() {
        if (messageList != null)
            messageList.refresh();
    }

    private void updateUI(ArrayList<CCChatMessage> msgs) {
        if (messageList != null)
            messageList.refresh(msgs);
    }


    private void showLastLstItem() {
        // Runs 100 ms later, after the refresh queued just before. It selects the last row only
        // when that row is not already selected.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (listView.getSelectedItemPosition() != listView.getCount() - 1) {
                    listView.setSelection(listView.getCount() - 1);
                }
            }
        }, 100);
    }

    private void sendMessageToHandler(int what, Object object) {
        // arg1 of -1 means no position, and the MSG_UPDATE_DATA case ignores arg1.
        sendMessageToHandler(what, object, -1);

    }

    private void sendMessageToHandler(int what, Object object, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        if (object != null) {
            msg.obj = object;
        }
        msg.arg1 = arg1;
        // A null object leaves obj unset, so the handler's cast yields null, which the
        // MSG_LOADING_LOCAL_DATA case checks for.
        handler.sendMessage(msg);
    }

    /**
     * Passes the new name to the message list. The title is set from toChatUsername, the name
     * taken from the arguments.
     */
    public void updateUserName(String userName) {
        titleBar.setTitle(toChatUsername);
        messageList.updateUserName(userName);
    }

}
