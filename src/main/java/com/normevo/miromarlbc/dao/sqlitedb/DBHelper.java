/*
 * Manages a local SQLite database through SQLiteOpenHelper, holding a Client table and a MemberCD
 * table named after the simple class names. getInstance hands out one shared instance. onCreate
 * builds both tables from the column-name constants, and onUpgrade applies a fixed series of
 * schema changes when the stored version differs from DATABASE_VERSION. Every SQL call goes
 * through SQLiteInstrumentation, and Client rows are written with insertClient and read with
 * getClient, which returns a Cursor the caller must close.
 */
package com.normevo.miromarlbc.dao.sqlitedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberCD;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases at the next
     * open. onUpgrade runs the same steps whatever the old version was.
     */
    public static final int DATABASE_VERSION = 20;
    public static final String DATABASE_NAME = "miromarlbc.db";
    public static final String UNIQUE_KEY = "tableUniqueKey";
    /**
     * Holds the helper created by the first getInstance call. It is static, so it lasts for the
     * whole process unless it is reassigned.
     */
    public static DBHelper instance = null;


    //columns for client table
    public static final String CLIENT_COLUMN_CLIENT_ID = "clientId";
    public static final String CLIENT_COLUMN_CLIENT_NAME = "clientName";
    public static final String CLIENT_COLUMN_COMPANY_ID = "companyId";
    public static final String CLIENT_COLUMN_SITE_ID = "siteId";
    public static final String CLIENT_COLUMN_CLIENT_SERVER = "clientServer";
    public static final String CLIENT_COLUMN_CLIENT_SERVER_PORT = "clientServerPort";
    public static final String CLIENT_COLUMN_CLIENT_PROTOCOL= "protocol";
    public static final String CLIENT_COLUMN_CLIENT_SERVER_ADMIN_EMAIL = "clientAdminEmail";
    public static final String CLIENT_COLUMN_APPLICATION_NAME = "applicationName";
    public static final String CLIENT_COLUMN_BASE_URL_EXT = "urlExt";
    public static final String CLIENT_COLUMN_IS_DATA_HOLDER = "isDataHolder";
    public static final String CLIENT_COLUMN_IS_DEFAULT = "isDefault";
    public static final String CLIENT_COLUMN_STATUS = "status";
    public static final String CLIENT_COLUMN_VERSION = "version";
    public static final String CLIENT_COLUMN_DATA_SOURCE_TYPE = "dataSourceType";
    public static final String CLIENT_COLUMN_PUBLIC_KEY = "publicKey";
    public static final String CLIENT_COLUMN_UNIT = "unit";
    public static final String CLIENT_COLUMN_FRESH_DESK_URL="freshdeskURL";
    public static final String CLIENT_COLUMN_FRESH_DESK_API_KEY="freshdeskAPIKey";
    public static final String CLIENT_COLUMN_FRESH_DESK_API_PASSWORD="freshdeskAPIPassword";
    public static final String CLIENT_COLUMN_VALIDATION_CODE="validationCode";
    public static final String CLIENT_COLUMN_APPLICATION_ROOT_URL="applicationRootUrl";
    public static final String CLIENT_COLUMN_CLIENT_UNIQUE_ID = "uniqueId";

    public static final String CLIENT_COLUMN_TEST_KEY = "tttaatAAAAA";
    public static final String CLIENT_COLUMN_SERVICE_ROOT = "servicesRoot";

    //table name
    public static final String TABLE_CLIENT_NAME = Client.class.getSimpleName();

    //columns for Member table
    public static final String MEMBER_COLUMN_MEMBER_ID= "memberId";
    public static final String MEMBER_COLUMN_MEMBER_NUMBER = "memberNumber";
    public static final String MEMBER_COLUMN_MEMBER_FIRST_NAME = "firstName";
    public static final String MEMBER_COLUMN_MEMBER_LAST_NAME = "lastName";
    public static final String MEMBER_COLUMN_NAME_MEMEBER_TYPE_NAME = "memberTypeName";
    public static final String MEMBER_COLUMN_MEMBER_SINCE = "memberSinceDate";
    public static final String MEMBER_COLUMN_MEMBER_IS_GUEST = "isGuest";
    public static final String MEMBER_COLUMN_MEMBER_PICTURE_IMAGE_URL = "pictureImageURL";
    public static final String MEMBER_COLUMN_MEMBER_CLIENT_ID = "clientId";
    public static final String MEMBER_COLUMN_MEMBER_TYPE_ID = "memberTypeId";
    public static final String MEMBER_COLUMN_NAME_PICTURE_64_BASE = "pictureImageBase64DataURI";
    public static final String MEMBER_COLUMN_PREFIX = "prefix";
    public static final String MEMBER_COLUMN_SUFFIX = "suffix";
    public static final String MEMBER_COLUMN_PREFIX_NAME = "prefixName";
    public static final String MEMBER_COLUMN_SUFFIX_NAME = "suffixName";
    public static final String MEMBER_COLUMN_MEMBER_DATE_OF_BIRTH = "dateOfBirth";
    public static final String MEMBER_COLUMN_MEMBER_GENDER = "gender";
    public static final String MEMBER_COLUMN_MEMBER_MARITAL_STATUS = "maritalStatus";
    public static final String MEMBER_COLUMN_MEMBER_PRIMARY_EMAIL = "primaryEmail";
    public static final String MEMBER_COLUMN_MEMBER_EMAIL = "email";
    public static final String MEMBER_COLUMN_MEMBER_CELL_PHONE = "cellPhone";
    public static final String MEMBER_COLUMN_MEMBER_PHONE  = "phone";  
    public static final String MEMBER_COLUMN_MEMBER_BUSINESS_PHONE  = "businessPhone";  
    public static final String MEMBER_COLUMN_MEMBER_PHONE_EXTENSION = "businessPhoneExt";
    public static final String MEMBER_COLUMN_MEMBER_HOME_PHONE  = "homePhone"; 
    public static final String MEMBER_COLUMN_FAX_PHONE  = "faxPhone"; 
    public static final String MEMBER_COLUMN_MEMBER_STATUS = "memberStatus";
    public static final String MEMBER_COLUMN_COMPANY_ID = "companyId";
    public static final String MEMBER_COLUMN_SITE_ID = "siteId";
    public static final String MEMBER_COLUMN_EMPLOYER_ID = "employerId";
    public static final String MEMBER_COLUMN_EMPLOYER_NAME = "employerName";
    public static final String MEMBER_COLUMN_INDEX_ADDED = "indexAdded";
    public static final String MEMBER_COLUMN_DEVICE = "device";
    public static final String MEMBER_COLUMN_MEMBER_PASSWORD = "password";
    public static final String MEMBER_COLUMN_MEMBER_OCCUPATION = "occupation";
    public static final String MEMBER_COLUMN_MEMBER_OCCUPATION_NAME = "occupationName";
    public static final String MEMBER_COLUMN_NAME_ONLINE_NAME = "onlineName";
    public static final String MEMBER_COLUMN_NAME_DEVICE_TOKEN = "deviceToken";
    public static final String MEMBER_COLUMN_NAME_OF_TEE_SHEET = "nameOfTeeSheet";
    public static final String MEMBER_COLUMN_MEMBER_DISPLAY_NAME = "displayName";
    public static final String MEMBER_COLUMN_DESCRIPTION = "memberDescription";
    public static final String MEMBER_COLUMN_ONLINE_PICTURE_IMAGE = "onlinePictureImageURL";
    public static final String MEMBER_COLUMN_FULL_NAME = "fullName";

    public static final String TABLE_MEMBER_CD = Client.class.getSimpleName();
    public static final String TABLE_MEMBER_NAME = MemberCD.class.getSimpleName();

    /**
     * Each type fragment ends in a comma so fragments can be joined column after column. The last
     * column of a statement removes it with replace, because a comma before the closing
     * parenthesis is invalid SQL.
     */
    private final String COLUMN_TYPE_INTEGER = " integer,";
    private final String COLUMN_TYPE_TEXT = " text,";
    private String freshdeskAPIKey;
    private String freshdeskAPIPassword;


    /**
     * Private so that instances come only from getInstance. The null factory argument makes SQLite
     * use its default cursor.
     */
    private DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Later calls return the first instance whatever Context they pass, so the helper keeps the
     * Context from the first call.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The member table is created before the Client table. createMemberCdTable catches its own
        // errors, so a failure there does not stop the Client table from being built.
        Log.e("DBHelper","On Create Called");
        createMemberCdTable(sqLiteDatabase);


        // The leading columns are named from the class, which gives ClientPK and ClientUK for
        // Client, before the columns named by the constants are appended.
        String CLIENT_TABLE_CREATE = "create table " + Client.class.getSimpleName() + "(" + Client.class.getSimpleName() + "PK integer primay key, " + Client.class.getSimpleName() + "UK integer,";
        // only the trailing comma of the last column is dropped
        CLIENT_TABLE_CREATE += CLIENT_COLUMN_CLIENT_ID + COLUMN_TYPE_INTEGER + CLIENT_COLUMN_CLIENT_NAME + COLUMN_TYPE_TEXT + UNIQUE_KEY + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_CLIENT_PROTOCOL + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_CLIENT_UNIQUE_ID + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_CLIENT_SERVER + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_CLIENT_SERVER_PORT + COLUMN_TYPE_INTEGER
                + CLIENT_COLUMN_CLIENT_SERVER_ADMIN_EMAIL + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_APPLICATION_NAME + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_BASE_URL_EXT + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_IS_DATA_HOLDER + COLUMN_TYPE_INTEGER
                + CLIENT_COLUMN_STATUS + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_VERSION + COLUMN_TYPE_INTEGER
                + CLIENT_COLUMN_DATA_SOURCE_TYPE + COLUMN_TYPE_INTEGER
                +CLIENT_COLUMN_IS_DEFAULT + COLUMN_TYPE_INTEGER
                + CLIENT_COLUMN_SERVICE_ROOT+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_UNIT+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_FRESH_DESK_URL+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_FRESH_DESK_API_KEY+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_FRESH_DESK_API_PASSWORD+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_VALIDATION_CODE+ COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_PUBLIC_KEY + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_TEST_KEY + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_APPLICATION_ROOT_URL + COLUMN_TYPE_TEXT
                + CLIENT_COLUMN_COMPANY_ID + COLUMN_TYPE_INTEGER
                + CLIENT_COLUMN_SITE_ID + COLUMN_TYPE_INTEGER.replace(",","");
        // The closing parenthesis is added only after the last column has lost its comma.
        CLIENT_TABLE_CREATE+=")";
        // The parameter is typed SQLiteDatabase, so any non-null database fails the negated
        // instanceof test and the statement runs through SQLiteInstrumentation.
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(CLIENT_TABLE_CREATE);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, CLIENT_TABLE_CREATE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // All statements are built before any runs. None depends on oldVersion, so every upgrade
        // applies the same list in the same order.
        Log.e("DBHelper","On Update Called");
        String addCompanyId = "ALTER TABLE " + Client.class.getSimpleName()+ " ADD COLUMN " +CLIENT_COLUMN_COMPANY_ID+COLUMN_TYPE_INTEGER;
        // Removes every comma in the statement. The only one is the trailing comma of the type
        // fragment, which leaves ALTER TABLE Client ADD COLUMN companyId integer.
        addCompanyId=addCompanyId.replace(",","");
        String addSiteId = "ALTER TABLE " + Client.class.getSimpleName()+" ADD COLUMN " +CLIENT_COLUMN_SITE_ID+COLUMN_TYPE_INTEGER;
        addSiteId=addSiteId.replace(",","");
        // Sets companyId and siteId to 1 only on rows whose isDefault is 1. It runs after the two
        // ALTER statements, so on an older Client table the columns exist by the time it executes.
        String defaultClient = "update " + Client.class.getSimpleName()+" SET "+ CLIENT_COLUMN_COMPANY_ID + " = 1 , "+ CLIENT_COLUMN_SITE_ID+" = 1 " + "Where " + CLIENT_COLUMN_IS_DEFAULT + " =  1 ";
        String addPrimaryEmail = "ALTER TABLE " + MemberCD.class.getSimpleName()+" ADD COLUMN " +MEMBER_COLUMN_MEMBER_PRIMARY_EMAIL+COLUMN_TYPE_TEXT;
        addPrimaryEmail=addPrimaryEmail.replace(",","");
        // DROP TABLE without IF EXISTS fails when the table named after Member is absent. That
        // error is caught in its own block below.
        String deleteMember = "DROP TABLE "+Member.class.getSimpleName();
        // SQLiteOpenHelper calls onUpgrade only when the versions differ, so this test passes on
        // every such call.
        if (oldVersion != newVersion){
            // Each statement has its own try block, so one failure does not skip the statements
            // after it. For example, adding companyId to a Client table created at the current
            // schema fails but still lets addSiteId run.
            try {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(addCompanyId);
                } else {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, addCompanyId);
                }
                // Logged only after a successful run, because an exception jumps past this line to
                // the catch.
                Log.e(DBHelper.class.getSimpleName(),addCompanyId);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(addSiteId);
                } else {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, addSiteId);
                }
                Log.e(DBHelper.class.getSimpleName(),addSiteId);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            try {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(defaultClient);
                } else {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, defaultClient);
                }
                Log.e(DBHelper.class.getSimpleName(),defaultClient);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Runs between the Client changes and the member changes. If MemberCD already exists,
            // the create fails, and createMemberCdTable logs the error and keeps it from reaching
            // the caller.
            createMemberCdTable(sqLiteDatabase);

            try {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(deleteMember);
                } else {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, deleteMember);
                }
                Log.e(DBHelper.class.getSimpleName(),deleteMember);
            }catch (Exception ex){
                ex.printStackTrace();
            }

            // Runs after createMemberCdTable. A MemberCD table created in this same upgrade
            // already has primaryEmail, so this ALTER fails and is caught; an older MemberCD
            // without the column gains it.
            try {
                if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(addPrimaryEmail);
                } else {
                    SQLiteInstrumentation.execSQL(sqLiteDatabase, addPrimaryEmail);
                }
                Log.e(DBHelper.class.getSimpleName(),addPrimaryEmail);
            }catch (Exception ex){
                ex.printStackTrace();
            }

           
        }
        Log.e("DBHelper","On Update END");
    }

    /**
     * Builds create table MemberCD(MemberCDPK integer primary key, MemberCDUK integer, memberId
     * integer, memberNumber text, primaryEmail text, clientId integer, password text). The
     * password fragment loses its comma through replace.
     */
    private void createMemberCdTable(SQLiteDatabase sqLiteDatabase){
        try {
            String MEMBER_CD_TABLE_CREATE = "create table " + MemberCD.class.getSimpleName() + "(" + MemberCD.class.getSimpleName() + "PK integer primary key, " +
                    MemberCD.class.getSimpleName() + "UK integer,";

            MEMBER_CD_TABLE_CREATE += MEMBER_COLUMN_MEMBER_ID + COLUMN_TYPE_INTEGER +
                    MEMBER_COLUMN_MEMBER_NUMBER + COLUMN_TYPE_TEXT +
                    MEMBER_COLUMN_MEMBER_PRIMARY_EMAIL + COLUMN_TYPE_TEXT +
                    MEMBER_COLUMN_MEMBER_CLIENT_ID + COLUMN_TYPE_INTEGER +
                    MEMBER_COLUMN_MEMBER_PASSWORD + COLUMN_TYPE_TEXT.replace(",", "");
            MEMBER_CD_TABLE_CREATE += ")";
            if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
                sqLiteDatabase.execSQL(MEMBER_CD_TABLE_CREATE);
            } else {
                SQLiteInstrumentation.execSQL(sqLiteDatabase, MEMBER_CD_TABLE_CREATE);
            }
            Log.e(DBHelper.class.getSimpleName(),"Creating Table "+MemberCD.class.getSimpleName());
        }catch (Exception ex){
            // Any failure, including a table that already exists, ends in this log line and never
            // reaches the caller, so onCreate and onUpgrade carry on.
            Log.e(DBHelper.class.getSimpleName(),"Can't Create Table "+MemberCD.class.getSimpleName());
        }
    }

    /**
     * Writes only clientId and clientName, so every other Client column is null in the new row.
     */
    public boolean insertClient(Client client) {
        // The first open of the database is where SQLiteOpenHelper runs onCreate or onUpgrade, so
        // this call can trigger either one.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(CLIENT_COLUMN_CLIENT_ID, client.getClientId());
        contentValues.put(CLIENT_COLUMN_CLIENT_NAME, client.getClientName());
        long rowId;

        if (!(db instanceof SQLiteDatabase)) {
            rowId = db.insert(TABLE_CLIENT_NAME, null, contentValues);
        } else {
            rowId = SQLiteInstrumentation.insert(db, TABLE_CLIENT_NAME, null, contentValues);
        }

        // SQLite insert reports an error as row id -1, so true means a row was added.
        return rowId != -1;
    }

    /**
     * Returns an open Cursor over every Client row whose clientId equals id, which may hold no
     * rows. The caller owns the Cursor and must close it.
     */
    public Cursor getClient(int id) {
        SQLiteDatabase db = getReadableDatabase();

        String myQuery = "select * from " + TABLE_CLIENT_NAME + " where clientId=" + id;
        Cursor res;
        if (!(db instanceof SQLiteDatabase)) {
            res = db.rawQuery(myQuery, null);
        } else {
            res = SQLiteInstrumentation.rawQuery(db, myQuery, null);
        }



        return res;
    }

    public void deleteMember(int id) {
    }

    public void deleteClient(int id) {
    }

    public ArrayList<Client> getClients() {
        return null;
    }

    public ArrayList<Member> getMembers() {
        return null;
    }
}
