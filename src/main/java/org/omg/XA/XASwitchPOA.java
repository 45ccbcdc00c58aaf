/*
 * Server-side skeleton for XASwitch. The ORB passes each request to _invoke, which turns the
 * operation name into a table index, reads the arguments in wire order, creates the reply and
 * writes the int status returned by the abstract operation. Out and inout values follow the
 * status. Most xa_ operations take the same three arguments: an otid or a string, then a signed
 * rmid, then unsigned flags. The name, version and flags attributes arrive as _get_ requests with
 * no arguments.
 */
package org.omg.XA;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosTransactions.otid_tHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class XASwitchPOA
	extends Servant
	implements InvokeHandler, XASwitchOperations
{
	// Methods
	public XASwitch _this()
	{
		return XASwitchHelper.narrow(_this_object());
	}

	public XASwitch _this(ORB orb)
	{
		return XASwitchHelper.narrow(_this_object(orb));
	}

	// This is our constructed key list for methods.
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		// Indices 0 to 12 are each handled by a case below. Adding a name without a matching case
		// would reach default and return a null reply.
		m_opsHash.put("xa_forget", new java.lang.Integer(0));
		m_opsHash.put("xa_close", new java.lang.Integer(1));
		m_opsHash.put("xa_rollback", new java.lang.Integer(2));
		m_opsHash.put("xa_open", new java.lang.Integer(3));
		m_opsHash.put("_get_name", new java.lang.Integer(4));
		m_opsHash.put("_get_version", new java.lang.Integer(5));
		m_opsHash.put("xa_start", new java.lang.Integer(6));
		m_opsHash.put("xa_recover", new java.lang.Integer(7));
		m_opsHash.put("xa_prepare", new java.lang.Integer(8));
		m_opsHash.put("_get_flags", new java.lang.Integer(9));
		m_opsHash.put("xa_commit", new java.lang.Integer(10));
		m_opsHash.put("xa_complete", new java.lang.Integer(11));
		m_opsHash.put("xa_end", new java.lang.Integer(12));
	}

	// These are the interfaces we support
	private String[] ids = {"IDL:omg.org/XA/XASwitch:1.0"};

	public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
		throws SystemException
	{
		OutputStream _out = null;
		// Here I need to look at method and determine the operation via a map table
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get(method);
		// A name missing from the table is rejected before the input stream is touched.
		if (null == opsIndex)
			throw new BAD_OPERATION(method + " not found");

		// Now I'll do a switch statement on the methods
		switch (opsIndex.intValue())
		{
			case 0: // xa_forget
			{
				// The transaction id is read first, then the signed rmid and the unsigned flags.
				// This order must match what clients write.
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				// Unsigned flags land in a signed int, so a value with the top bit set, such as
				// 2147483648, is seen as -2147483648.
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_forget(_arg0, _arg1, _arg2));
				break;
			}
			case 1: // xa_close
			{
				String _arg0 = _input.read_string();
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_close(_arg0, _arg1, _arg2));
				break;
			}
			case 2: // xa_rollback
			{
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_rollback(_arg0, _arg1, _arg2));
				break;
			}
			case 3: // xa_open
			{
				String _arg0 = _input.read_string();
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_open(_arg0, _arg1, _arg2));
				break;
			}
			case 4: // name
			{
				// Attribute reads carry no arguments, so the reply is created at once.
				_out = handler.createReply();
				_out.write_string(name());
				break;
			}
			case 5: // version
			{
				_out = handler.createReply();
				_out.write_long(version());
				break;
			}
			case 6: // xa_start
			{
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_start(_arg0, _arg1, _arg2));
				break;
			}
			case 7: // xa_recover
			{
				// The XID sequence is an out parameter. Nothing is read for it, and the holder
				// starts empty for the operation to fill.
				org.omg.XA.XIDsHolder _arg0 = new org.omg.XA.XIDsHolder();
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_recover(_arg0, _arg1, _arg2));
				// The sequence is written after the status, so clients must read the status first.
				// A holder left unset by the operation is written as whatever value it still
				// holds.
				XIDsHelper.write(_out, _arg0.value); // XID sequence is Holder ;
				break;
			}
			case 8: // xa_prepare
			{
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_prepare(_arg0, _arg1, _arg2));
				break;
			}
			case 9: // flags
			{
				_out = handler.createReply();
				// The flags attribute goes out as an unsigned long, keeping the int's bit pattern.
				_out.write_ulong(flags());
				break;
			}
			case 10: // xa_commit
			{
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_commit(_arg0, _arg1, _arg2));
				break;
			}
			case 11: // xa_complete
			{
				// Both holders are inout: their first values come from the request, and the
				// operation may change them.
				org.omg.CORBA.IntHolder _arg0 = new org.omg.CORBA.IntHolder();
				_arg0._read(_input);
				org.omg.CORBA.IntHolder _arg1 = new org.omg.CORBA.IntHolder();
				_arg1._read(_input);
				int _arg2 = _input.read_long();
				int _arg3 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_complete(_arg0, _arg1, _arg2, _arg3));
				// The two holder values are written after the status in the same order they were
				// read: handle, then retval.
				_out.write_long(_arg0.value);
				_out.write_long(_arg1.value);
				break;
			}
			case 12: // xa_end
			{
				org.omg.CosTransactions.otid_t _arg0 = otid_tHelper.read(_input);
				int _arg1 = _input.read_long();
				int _arg2 = _input.read_ulong();
				_out = handler.createReply();
				_out.write_long(xa_end(_arg0, _arg1, _arg2));
				break;
			}
			default :
				break;
		}
		// A null result is returned only through the default branch.
		return _out;
	}

	public String[] _all_interfaces(POA poa, byte[] obj_id)
	{
		return ids;
	}
}
