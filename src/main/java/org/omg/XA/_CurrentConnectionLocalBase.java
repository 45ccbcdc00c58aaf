/*
 * Base for local CurrentConnection objects; _ids returns a copy, so callers cannot change the
 * stored repository id.
 */
package org.omg.XA;

import org.omg.CORBA.LocalObject;

public abstract class _CurrentConnectionLocalBase 
    extends LocalObject
    implements org.omg.XA.CurrentConnection
{

    private String[] _type_ids = {
        "IDL:omg.org/XA/CurrentConnection:1.0"
    };


  public String[] _ids() { return _type_ids.clone();
}
}
