/*
 * Checks how RpcStub dispatches calls, using the EchoService subclass. The anonymous subclass
 * records every code that reaches handleTransaction, so each test can see which calls got past the
 * base class. Every test instance has its own service and a fresh pair of parcels.
 */
package rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dispatch through a caller's RpcStub subclass, the README's example. */
@RunWith(RobolectricTestRunner.class)
public class RpcStubTest {

	/** The README's example, as a caller copies it. */
	public static class EchoService extends RpcStub {

		public static final String DESCRIPTOR = "example.Echo";
		/**
		 * FIRST_CALL_TRANSACTION is the lowest code Binder leaves to applications.
		 */
		public static final int ECHO = IBinder.FIRST_CALL_TRANSACTION;

		public EchoService() {
			super(DESCRIPTOR);
		}

		@Override
		protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
			// Returning false reports the code as not handled.
			if (code != ECHO) {
				return false;
			}
			// The no-exception header goes before the result, so the caller's readException finds
			// it and then reads the string.
			reply.writeNoException();
			reply.writeString("echo: " + data.readString());
			return true;
		}
	}

	private final List<Integer> handled = new ArrayList<>();
	private final EchoService service = new EchoService() {
		@Override
		protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
			handled.add(code);
			return super.handleTransaction(code, data, reply, flags);
		}
	};
	private final Parcel data = Parcel.obtain();
	private final Parcel reply = Parcel.obtain();

	private boolean send(final int code, final String token) throws RemoteException {
		// A null token writes no interface token, as system codes such as INTERFACE_TRANSACTION
		// need none.
		if (token != null) {
			data.writeInterfaceToken(token);
		}
		data.writeString("hello");
		boolean answered = service.transact(code, data, reply, 0);
		// The reply is rewound so the test's reads begin at its start.
		reply.setDataPosition(0);
		return answered;
	}

	@Test
	public void callWithItsTokenIsAnswered() throws RemoteException {
		assertTrue(send(EchoService.ECHO, EchoService.DESCRIPTOR));
		reply.readException();
		assertEquals("echo: hello", reply.readString());
		assertSame(service, service.queryLocalInterface(EchoService.DESCRIPTOR));
	}

	@Test
	public void wrongTokenIsRefused() throws RemoteException {
		send(EchoService.ECHO, "other.Service");
		// A foreign token must put a SecurityException into the reply and never reach
		// handleTransaction.
		assertThrows(SecurityException.class, reply::readException);
		assertEquals(List.of(), handled);
	}

	@Test
	public void systemCodesGoToBinderAndUnknownHighCodesToTheHandler() throws RemoteException {
		// INTERFACE_TRANSACTION is answered with the descriptor without reaching the handler. A
		// code one above LAST_CALL_TRANSACTION still reaches the handler, which returns false for
		// it.
		assertTrue(send(IBinder.INTERFACE_TRANSACTION, null));
		assertEquals(EchoService.DESCRIPTOR, reply.readString());
		assertEquals(List.of(), handled);
		send(IBinder.LAST_CALL_TRANSACTION + 1, null);
		assertEquals(List.of(IBinder.LAST_CALL_TRANSACTION + 1), handled);
	}
}
