/*
 * Binder contract for the print service. A caller obtains an IMPService through Stub.asInterface,
 * and each call either runs directly on the local object or, across processes, is packed into a
 * Parcel by Proxy and sent with a transaction code. On the other side Stub.onTransact unpacks it
 * into the matching abstract method. Proxy writes the arguments and onTransact reads them in the
 * same order, and each result travels back after a no-exception marker. The codes are consecutive
 * from FIRST_CALL_TRANSACTION, so their order is part of the contract between both processes.
 */
package talritix.mprint;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 打印服务 {@link MPService} 的 Binder 接口，{@link MPrinter} 绑定服务后经它下发打印任务
 */
public interface IMPService extends IInterface {

    /**
     * 连接 printerAddress 上的打印机并登记 printerId，返回连接状态
     */
    int printText(int printerId, int deviceType, String printerAddress) throws RemoteException;

    /**
     * Takes printText's arguments plus repeat, which is marshalled last, and returns an int
     * result.
     */
    int printTextRepeat(int printerId, int deviceType, String printerAddress, int repeat) throws RemoteException;

    /**
     * 把 Base64 编码的数据写到 printerId 的打印机，返回写入结果
     */
    int writeConfig(int printerId, String config) throws RemoteException;

    /**
     * Sends only printerId and returns nothing beyond the exception marker.
     */
    void cancelJob(int printerId) throws RemoteException;

    /**
     * printerId 对应的打印机地址
     */
    String getInfo(int printerId) throws RemoteException;

    /**
     * printerId 对应打印机的缓冲数据量
     */
    int getStatus(int printerId) throws RemoteException;

    /**
     * printerId 对应打印机的连接状态
     */
    int queryState(int printerId) throws RemoteException;

    /**
     * Server-side base class: the service implements the abstract methods, and this class routes
     * incoming transaction codes to them.
     */
    abstract class Stub extends Binder implements IMPService {

        /**
         * Interface token that every proxy request writes and the stub checks, so both processes
         * must use the same string.
         */
        private static final String DESCRIPTOR = "talritix.mprint.IMPService";

        /**
         * The codes must stay consecutive and in this order, because onTransact checks the range
         * from printText to queryState and both sides must agree on each number.
         */
        static final int TRANSACTION_printText = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_printTextRepeat = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_writeConfig = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_cancelJob = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getInfo = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_queryState = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registers this object under DESCRIPTOR, so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * 同进程时直接返回服务端对象，跨进程时返回代理
         */
        public static IMPService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from the same process answers with the Stub itself; a remote binder returns
            // null here, so a Proxy is wrapped around it.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMPService) {
                return (IMPService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and carries no interface token, so it
            // is answered before enforceInterface runs.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface go to Binder's default handling, which is what lets the
            // default branch below assume queryState.
            if (code < TRANSACTION_printText || code > TRANSACTION_queryState) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose leading token is not DESCRIPTOR by throwing
            // SecurityException.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_printText: {
                    // Reads the arguments in the order Proxy.printText wrote them: printerId,
                    // deviceType, then printerAddress.
                    int result = printText(data.readInt(), data.readInt(), data.readString());
                    // The no-exception marker must come before the result, because the proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_printTextRepeat: {
                    int result = printTextRepeat(data.readInt(), data.readInt(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_writeConfig: {
                    int result = writeConfig(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_cancelJob: {
                    cancelJob(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getInfo: {
                    String result = getInfo(data.readInt());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getStatus: {
                    int result = getStatus(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                // After the range check, only TRANSACTION_queryState can reach this branch.
                default: {
                    int result = queryState(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
            }
        }

        /**
         * Client side: writes the token and arguments into a pooled Parcel, runs the transaction,
         * and reads the reply.
         */
        private static class Proxy implements IMPService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends data and returns the reply positioned after the exception header. data is
             * always recycled, while the reply is recycled here only on failure, so on success the
             * caller must read and recycle it.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
                return reply;
            }

            /**
             * Each request starts with the interface token that Stub.onTransact enforces.
             */
            private Parcel obtain() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Reads one int result and recycles the reply, which ends the caller's ownership of
             * it.
             */
            private int readInt(Parcel reply) {
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            @Override
            public int printText(int printerId, int deviceType, String printerAddress) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                data.writeInt(deviceType);
                data.writeString(printerAddress);
                // The argument order must match the stub's reads; any mismatch would shift every
                // value that follows.
                return readInt(call(TRANSACTION_printText, data));
            }

            @Override
            public int printTextRepeat(int printerId, int deviceType, String printerAddress, int repeat) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                data.writeInt(deviceType);
                data.writeString(printerAddress);
                data.writeInt(repeat);
                return readInt(call(TRANSACTION_printTextRepeat, data));
            }

            @Override
            public int writeConfig(int printerId, String config) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                data.writeString(config);
                return readInt(call(TRANSACTION_writeConfig, data));
            }

            @Override
            public void cancelJob(int printerId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                // There is no result to read, so the reply is recycled at once.
                call(TRANSACTION_cancelJob, data).recycle();
            }

            @Override
            public String getInfo(int printerId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                Parcel reply = call(TRANSACTION_getInfo, data);
                String result = reply.readString();
                reply.recycle();
                return result;
            }

            @Override
            public int getStatus(int printerId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                return readInt(call(TRANSACTION_getStatus, data));
            }

            @Override
            public int queryState(int printerId) throws RemoteException {
                Parcel data = obtain();
                data.writeInt(printerId);
                return readInt(call(TRANSACTION_queryState, data));
            }
        }
    }
}
