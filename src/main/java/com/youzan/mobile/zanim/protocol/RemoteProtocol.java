/*
 * Collects the constants a client uses to talk to a remote instant-messaging service: integer
 * request-type codes, notice-type strings, numeric status codes with Chinese error texts,
 * message-type names, JSON field keys and a few timing and version values. The outer class and
 * each nested class have a private constructor and one INSTANCE, and most values sit in private
 * static fields read through getters. StatusMapper builds its code-to-text table from StatusCode
 * getters, and Java class initialization runs StatusCode's field setup before StatusMapper's
 * static block reads them, so no call order is needed.
 */
package com.youzan.mobile.zanim.protocol;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

/**
 * 调用远程服务的协议常量
 */
public final class RemoteProtocol {

    /**
     * The getters at the end of the class are instance methods over static fields, so callers
     * reach them through INSTANCE, while the notice-type getters are static and need no instance.
     */
    public static final RemoteProtocol INSTANCE = new RemoteProtocol();

    /**
     * Each request type is told apart only by its int value. The values here are all distinct but
     * not contiguous (16, 17, 24, 26 and others are unused) and not declared in ascending order,
     * so a new code must be checked against every existing one.
     */
    public static final int reqTypeGetConversationId = 0;

    public static final int reqTypeGetConversationList = 1;

    public static final int reqTypeGetHistoryMessage = 2;

    public static final int reqTypeGetHistoryReceiveList = 3;

    public static final int reqTypeGetNextReceiver = 4;

    public static final int reqTypeGetReceiveCustomList = 5;

    public static final int reqTypeGetReception = 6;

    public static final int reqTypeGetUnreadNum = 7;

    public static final int reqTypeGetUnreadNumAndLastMsgId = 8;

    public static final int reqTypeHeartbeat = 9;

    public static final int reqTypeInitReceiveWhenLogin = 10;

    public static final int reqTypeMessageMakeup = 11;

    public static final int reqTypeOffline = 12;

    public static final int reqTypeQuitReceive = 13;

    public static final int reqTypeReceiverMsg = 14;

    public static final int reqTypeReceiveCustom = 15;

    public static final int reqTypeReceptionStatus = 18;

    public static final int reqTypeRegisterProcess = 19;

    public static final int reqTypeSendMessage = 20;

    public static final int reqTypeSetMaxReceiveCount = 21;

    public static final int reqTypeSetOnlineStatus = 22;

    public static final int reqTypeSetWebOffline = 23;

    public static final int reqTypeTimeout = 25;

    public static final int reqTypeTransferCustomer = 28;

    public static final int reqTypeWebConnect = 33;

    public static final int inviteAdmin = 41;

    /**
     * 鉴权
     */
    public static final int reqTypeAuth = 47;

    /**
     * 批量踢用户
     */
    public static final int reqTypeBatchKickCustomer = 48;

    public static final int reqTypeCloseSignal = 49;

    /**
     * 清理未读消息
     */
    public static final int reqTypeClearUnread = 35;
    /**
     * 删除会话
     */
    public static final int reqTypeDeleteConversation = 34;
    /**
     * 拉取接待列表
     */
    public static final int reqTypeFetchReceptionList = 44;

    public static final int reqTypeCustomer = 59;

    private RemoteProtocol() {
    }

    private static String noticeTypeAdminLeave = "quitReception";

    @NotNull
    public static String getNoticeTypeAdminLeave() {
        return noticeTypeAdminLeave;
    }

    private static String noticeTypeAdminInvite = "entertain";

    @NotNull
    public static String getNoticeTypeAdminInvite() {
        return noticeTypeAdminInvite;
    }

    private static String noticeTypeOnlineStatusChanged = "onlineStatusChanged";

    @NotNull
    public static String getNoticeTypeOnlineStatusChanged() {
        return noticeTypeOnlineStatusChanged;
    }

    private static String noticeTypeClearUnread = "cleanUnread";

    @NotNull
    public static String getNoticeTypeClearUnread() {
        return noticeTypeClearUnread;
    }

    private static String noticeTypeMaxReceivedChanged = "maxReceiveChanged";

    @NotNull
    public static String getNoticeTypeMaxReceivedChanged() {
        return noticeTypeMaxReceivedChanged;
    }

    private static String noticeTypeTransferCustomer = "transfer";

    @NotNull
    public static String getNoticeTypeTransferCustomer() {
        return noticeTypeTransferCustomer;
    }

    private static String noticeTypeAddWaiting = "waitingAdded";

    @NotNull
    public static String getNoticeTypeAddWaiting() {
        return noticeTypeAddWaiting;
    }

    private static String noticeTypeReduceWaiting = "waitingReduced";

    @NotNull
    public static String getNoticeTypeReduceWaiting() {
        return noticeTypeReduceWaiting;
    }

    /**
     * Maps a status code from StatusCode to a readable Chinese message, filled once in the static
     * block and only read afterwards.
     */
    public static final class StatusMapper {
        public static final StatusMapper INSTANCE = new StatusMapper();
        private static final SparseArray<String> sparseArray = new SparseArray<>();

        static {
            // Keys are plain ints, and SparseArray.put replaces an existing key.
            // codeNetworkDisconnect and codeIoException both equal 1, so the IO message put later
            // overwrites the network one, and getMessage(1) returns "读写IO异常！". Client and server
            // codes can share this table only while their values do not collide; for example, 2005
            // and 2006 stay clear of the local 0 to 8 range.
            sparseArray.put(StatusCode.INSTANCE.getServerCodeRequestFail(), "请求失败！");
            sparseArray.put(StatusCode.INSTANCE.getServerCodeParamError(), "入参错误！");
            sparseArray.put(StatusCode.INSTANCE.getServerCodeRequestTimeout(), "请求超时！");
            sparseArray.put(StatusCode.INSTANCE.getServerCodeUserStatusError(), "用户状态丢失！");
            sparseArray.put(StatusCode.INSTANCE.getCodeNetworkDisconnect(), "网络断开！");
            sparseArray.put(StatusCode.INSTANCE.getCodeRequestTimeout(), "本地请求超时！");
            sparseArray.put(StatusCode.INSTANCE.getCodeParamError(), "本地入参错误！");
            sparseArray.put(StatusCode.INSTANCE.getCodeJsonDecodeError(), "JSON解析错误！");
            sparseArray.put(StatusCode.INSTANCE.getCodeBodyIsNull(), "返回数据为空！");
            sparseArray.put(StatusCode.INSTANCE.getCodeIoException(), "读写IO异常！");
            sparseArray.put(StatusCode.INSTANCE.getCodeSocketFail(), "Socket连接失败！");
            sparseArray.put(StatusCode.INSTANCE.getCodeSocketDisconnect(), "Socket连接被断开!");
            sparseArray.put(StatusCode.INSTANCE.getCodeFileuploadNofile(), "文件上传时，文件为空!");
        }

        private StatusMapper() {
        }

        /**
         * Returns null for any code not put in the static block, for example
         * serverCodeRequestSuccess (2101) or the send-state codes 2001 to 2004.
         */
        public String getMessage(int status) {
            return sparseArray.get(status);
        }
    }

    /**
     * Holds both locally produced codes (small values, including negatives) and server-returned
     * codes (four-digit values), each read through a getter on INSTANCE.
     */
    public static final class StatusCode {
        public static final StatusCode INSTANCE = new StatusCode();
        /**
         * Only this field is final; the others are mutable statics that nothing shown changes, so
         * their getters return the values set here.
         */
        private final static int codeJsonDecodeError = 0x00;
        private static int codeIoException = 0x01;
        /**
         * The negative codes keep "empty body" (-1) and "no file to upload" (-2) apart from the
         * non-negative local codes 0 to 8.
         */
        private static int codeBodyIsNull = -1;
        private static int codeFileuploadNofile = -2;
        /**
         * 网络断开
         */
        private static int codeNetworkDisconnect = 0x01;
        /**
         * 本地入参错误
         */
        private static int codeParamError = 0x02;
        /**
         * 本地请求超时
         */
        private static int codeRequestTimeout = 0x03;
        /**
         * Socket连接被断开
         */
        private static int codeSocketDisconnect = 0x04;

        /**
         * The local codes run 0x00, 0x01, 0x02, 0x03, 0x04 and 0x08. 0x01 is held by both
         * codeIoException and codeNetworkDisconnect, so equality checks cannot tell those two
         * apart.
         */
        private static int codeSocketFail = 0x08;
        /**
         * In decimal these are 2004, 2003, 2002 and 2001, just below serverCodeParamError (2005).
         * None of them is in StatusMapper, so their messages are null.
         */
        private static int miniprogramSendLimit = 0x7D4;
        private static int imSendSuccess = 0x7D3;
        private static int imSendFailure = 0x7D2;
        private static int imSending = 0x7D1;
        /**
         * Server codes are compared as plain decimals: 2101 is the only success value here, and
         * 2102, 2005, 2006 and 2901 are each mapped to a message by StatusMapper.
         */
        private static int serverCodeUserStatusError = 2901;
        private static int serverCodeRequestSuccess = 2101;
        private static int serverCodeRequestTimeout = 2102;
        private static int serverCodeParamError = 2005;
        private static int serverCodeRequestFail = 2006;

        private StatusCode() {
        }

        public int getCodeIoException() {
            return codeIoException;
        }

        public int getCodeBodyIsNull() {
            return codeBodyIsNull;
        }

        public int getCodeFileuploadNofile() {
            return codeFileuploadNofile;
        }

        public int getCodeNetworkDisconnect() {
            return codeNetworkDisconnect;
        }

        public int getCodeParamError() {
            return codeParamError;
        }

        public int getCodeRequestTimeout() {
            return codeRequestTimeout;
        }

        public int getCodeSocketDisconnect() {
            return codeSocketDisconnect;
        }

        public int getCodeSocketFail() {
            return codeSocketFail;
        }

        public int getCodeJsonDecodeError() {
            return codeJsonDecodeError;
        }

        public int getMiniprogramSendLimit() {
            return miniprogramSendLimit;
        }

        public int getImSendSuccess() {
            return imSendSuccess;
        }

        public int getImSendFailure() {
            return imSendFailure;
        }

        public final int getImSending() {
            return imSending;
        }

        public final int getServerCodeUserStatusError() {
            return serverCodeUserStatusError;
        }

        public final int getServerCodeParamError() {
            return serverCodeParamError;
        }

        public final int getServerCodeRequestFail() {
            return serverCodeRequestFail;
        }

        public final int getServerCodeRequestSuccess() {
            return serverCodeRequestSuccess;
        }

        public final int getServerCodeRequestTimeout() {
            return serverCodeRequestTimeout;
        }
    }

    /**
     * Message-type names; each getter returns the lowercase string literal ("text", "image" or
     * "voice") held in its private static field.
     */
    public static final class MsgType {
        public static final MsgType INSTANCE = new MsgType();

        /**
         * 文本
         */
        private static String text = "text";

        private MsgType() {
        }

        public String getText() {
            return text;
        }

        /**
         * 图片
         */
        private static String image = "image";

        public String getImage() {
            return image;
        }

        /**
         * 音频
         */
        private static String voice = "voice";

        public String getVoice() {
            return voice;
        }
    }

    /**
     * Keys for message fields, all snake_case strings. Each getIM_* getter returns the field whose
     * name lacks the IM_ prefix; for example getIM_MSG_SOURCE returns "source" and getIM_IS_SELF
     * returns "is_self".
     */
    public static final class Param {
        public static final Param INSTANCE = new Param();
        /**
         * The constant imSenderId.
         */
        private static String senderId = "sender_id";
        /**
         * The constant imMsgType.
         */
        private static String msgType = "msg_type";
        /**
         * The constant imSenderNickname.
         */
        private static String senderNickname = "sender_nickname";
        /**
         * The constant imSenderAvatar.
         */
        private static String senderAvatar = "sender_avatar";
        /**
         * The constant imContent.
         */
        private static String content = "content";
        /**
         * The constant imCreateTime.
         */
        private static String createTime = "create_time";
        /**
         * The constant imOperateTime.
         */
        private static String operateTime = "operate_time";
        /**
         * The constant imConversationId.
         */
        private static String conversationId = "conversation_id";
        /**
         * The constant imIsSelf.
         */
        private static String isSelf = "is_self";
        /**
         * The constant imMsgReqId.
         */
        private static String msgReqId = "msg_req_id";
        /**
         * The constant imMsgSource.
         */
        private static String source = "source";
        /**
         * The constant imMsgId.
         */
        private static String msgId = "msg_id";

        /**
         * Instantiates a new Param.
         */
        private Param() {
        }

        @NotNull
        public String getIM_SENDER_ID() {
            return senderId;
        }

        @NotNull
        public String getIM_MSG_TYPE() {
            return msgType;
        }

        @NotNull
        public String getIM_SENDER_NICKNAME() {
            return senderNickname;
        }

        @NotNull
        public String getIM_SENDER_AVATAR() {
            return senderAvatar;
        }

        @NotNull
        public String getIM_CONTENT() {
            return content;
        }

        @NotNull
        public String getIM_CREATE_TIME() {
            return createTime;
        }

        @NotNull
        public String getIM_OPERATE_TIME() {
            return operateTime;
        }

        @NotNull
        public String getIM_CONVERSATION_ID() {
            return conversationId;
        }

        @NotNull
        public String getIM_IS_SELF() {
            return isSelf;
        }

        @NotNull
        public String getIM_MSG_REQ_ID() {
            return msgReqId;
        }

        @NotNull
        public String getIM_MSG_SOURCE() {
            return source;
        }

        @NotNull
        public String getIM_MSG_ID() {
            return msgId;
        }

    }

    /**
     * In decimal these are 5000, 15 * 1000 = 15000 and 10000. The getters return them unchanged,
     * so any unit comes from the calling code.
     */
    private static int TIMER_SLEEP_STAMPS = 0x1388;
    private static int TIMER_TASK_TIMEOUT = 15 * 0x3E8;
    private static int IM_SERVICE_TIMEOUT = 0x2710;
    /**
     * Read through getIM_VERSION on RemoteProtocol.INSTANCE like the timing values.
     */
    private static int IM_VERSION = 8;

    public final int getIM_VERSION() {
        return IM_VERSION;
    }

    public final int getIM_SERVICE_TIMEOUT() {
        return IM_SERVICE_TIMEOUT;
    }

    public final int getTIMER_SLEEP_STAMPS() {
        return TIMER_SLEEP_STAMPS;
    }

    public final int getTIMER_TASK_TIMEOUT() {
        return TIMER_TASK_TIMEOUT;
    }

    /**
     * The constant imToken.
     */
    private static String imToken = "token";
    /**
     * The constant imAndroid.
     */
    private static String imAndroid = "android";
    /**
     * The token, platform and endpoint key strings are read through instance getters on
     * RemoteProtocol.INSTANCE, and their declarations are interleaved with the getters.
     */
    public final String getIM_TOKEN() {
        return imToken;
    }

    /**
     * The constant imEndpoint.
     */
    private static String imEndpoint = "endpoint";
    public final String getIM_ANDROID() {
        return imAndroid;
    }

    public final String getIM_ENDPOINT() {
        return imEndpoint;
    }

}
