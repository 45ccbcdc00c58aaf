/*
 * Base for local Connector objects; _ids hands back a copy of its one repository id.
 */
package org.omg.XA;

import org.omg.CORBA.LocalObject;

public abstract class _ConnectorLocalBase 
    extends LocalObject
    implements org.omg.XA.Connector
{

    private String[] _type_ids = {
        "IDL:omg.org/XA/Connector:1.0"
    };


  public String[] _ids() { return _type_ids.clone();
}
}
