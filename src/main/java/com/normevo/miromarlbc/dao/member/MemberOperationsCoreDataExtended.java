/*
 * Local SQLite member handling for the reduced MemberCD record, built on DbOperations<MemberCD> to
 * meet the MemberOperationsProtocolExtended contract. getDefaultMember and saveMember scan every
 * row from read(new MemberCD()) and match on clientId. The first returns the first match or null,
 * and the second skips the insert, showing a Toast and calling back once per matching row, when a
 * match exists. deleteMember removes rows by memberId without calling back. The private
 * getMember(Cursor) fills only the ids, member number, password, primary email and the MemberCDUK
 * key.
 */
package com.normevo.miromarlbc.dao.member;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberCD;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.sqlitedb.DBHelper;
import com.normevo.miromarlbc.dao.sqlitedb.DbOperations;

import java.util.ArrayList;
import java.util.List;

public class MemberOperationsCoreDataExtended extends DbOperations<MemberCD> implements MemberOperationsProtocolExtended {
    /**
     * Kept only for the duplicate-clientId Toast in saveMember.
     */
    Context context;

    public MemberOperationsCoreDataExtended(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns the first row in cursor order whose clientId matches, or null when the cursor is
     * null, empty or has no match; the cursor is closed before returning.
     */
    @Override
    public MemberCD getDefaultMember(int clientId) {
        List<MemberCD> members = new ArrayList<>();

        Cursor cursor=(Cursor)read(new MemberCD());
        if(cursor!=null && cursor.getCount()>0){


            while (cursor.moveToNext()){

                if (getMember(cursor).getClientId()==clientId){
                    members.add(getMember(cursor));
                }
            }

        }
        if(cursor!=null) cursor.close();
        if(members.size()>0)
        {
            return members.get(0);
        }
        return null;
    }

    @Override
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchData) {
        // The record to store is taken from the Member inside the request, so the request must
        // carry a Member.
        MemberCD m=memberRequest.getMember().getMemberCd();
        Cursor cursor=(Cursor)read(new MemberCD());
        boolean isExist=false;
        if(cursor!=null && cursor.getCount()>0){


            while (cursor.moveToNext()){

                // A match on clientId alone counts as already stored, whatever the memberId.
                if (cursor.getInt(cursor.getColumnIndex("clientId"))==m.getClientId()){
                    isExist=true;
                 Toast.makeText(context,"Already exist",Toast.LENGTH_LONG).show();
                    Response response=new Response();
                    response.setResponse(m);
                    onFetchData.receivedData(response);




                }
            }

        }
        if(cursor!=null) cursor.close();
        // save runs only when no row matched; a successful insert is never reported through
        // onFetchData.
        if(!isExist){
            save(m);
        }

    }

    @Override
    public void deleteMember(MemberCD m, OnFetchData onFetchData) {
        // Uses the same member table constant as MemberOperationsCoreData and deletes by memberId
        // as text, with no callback.
        delete(DBHelper.TABLE_MEMBER_NAME,"memberId", Integer.toString(m.getMemberId()));

    }

    /**
     * Reads the cursor's current row; memberId, clientId and the UK column go through
     * Integer.valueOf and throw NumberFormatException on null or non-numeric text.
     */
    private MemberCD getMember(Cursor cursor) {

        MemberCD member = new MemberCD();
        member.setMemberId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberId"))));
        member.setClientId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("clientId"))));
        member.setMemberNumber(cursor.getString(cursor.getColumnIndex("memberNumber")));
        member.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        member.setPrimaryEmail(cursor.getString(cursor.getColumnIndex("primaryEmail")));
        // Column name comes from the class name, so this reads "MemberCDUK".
        member.setMemberCDUK(Integer.valueOf(cursor.getString(cursor.getColumnIndex(MemberCD.class.getSimpleName()+"UK"))));

        return member;
    }

}
