/*
 * Narrow contract for the MemberCD record over GenericDao<MemberCD>: a synchronous default-member
 * lookup by clientId, plus callback-based save and delete, as MemberOperationsCoreDataExtended
 * implements.
 */
package com.normevo.miromarlbc.dao.member;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberCD;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.sqlitedb.GenericDao;

public interface MemberOperationsProtocolExtended extends GenericDao<MemberCD> {




    MemberCD getDefaultMember(int clientId);

    void saveMember(MemberRequest memberRequest, OnFetchData onFetchData);


    void deleteMember(MemberCD m, OnFetchData onFetchData);


}
