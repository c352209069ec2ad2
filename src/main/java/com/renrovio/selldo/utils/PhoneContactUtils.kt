/*
 * Reads the device address book through the contacts content provider. retrieveAllContacts lists
 * every contact as an id and a name, and retrievePhoneNumber and retrieveEmail look up one
 * contact's numbers and addresses by that id. Each query runs through the context's
 * ContentResolver and closes its cursor with use. A null context or no matching rows gives an
 * empty list.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.provider.ContactsContract
import com.renrovio.selldo.utils.AppUtils.getDefaultString

object PhoneContactUtils {

    /**
     * Columns fetched for each contact; the code reads them by position, index 0 as the id and
     * index 2 as the name, so reordering this array changes what is read.
     */
    private val CONTACT_PROJECTION = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.LOOKUP_KEY,
        ContactsContract.Contacts.DISPLAY_NAME
    )

    /**
     * Fills only contactId and name; numbers and emails stay null unless a caller sets them from
     * the two lookup methods.
     */
    fun retrieveAllContacts(context: Context?): List<PhoneContact> {

//        retrieving all contacts
        val contactsList = ArrayList<PhoneContact>()
        context?.contentResolver?.query(
            ContactsContract.Contacts.CONTENT_URI,
            CONTACT_PROJECTION,
            null,
            null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // moveToFirst guards the do-while so an empty cursor adds nothing; rows arrive in
                // ascending display-name order.
                do {
                    val contactId =
                        cursor.getLong(cursor.getColumnIndex(CONTACT_PROJECTION[0]))
                    val name = cursor.getString(cursor.getColumnIndex(CONTACT_PROJECTION[2]))
                        .getDefaultString()
                    contactsList.add(PhoneContact(contactId, name))
                } while (cursor.moveToNext())
            }
        }

        return contactsList
    }

    fun retrievePhoneNumber(context: Context?, contactId: Long): List<String> {
        val output: MutableList<String> = ArrayList()

        // Matches phone rows whose CONTACT_ID equals contactId, passed as a bound selection
        // argument; a null projection returns all columns.
        context?.contentResolver?.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} =?",
            arrayOf(contactId.toString()),
            null
        )?.use { phones ->
            if (phones.moveToFirst()) {
                do {
                    output.add(
                        digitsOnly(
                            phones.getString(
                                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            )
                        )
                    )
                } while (phones.moveToNext())
            }
        }

        return output
    }

    /**
     * Strips every non-digit, so "+1 (555) 010-2000" becomes "15550102000", dropping the plus sign
     * as well.
     */
    private fun digitsOnly(digits: String): String {
        return digits.replace("[^0-9]".toRegex(), "")
    }

    fun retrieveEmail(context: Context?, contactId: Long): List<String> {
        val output: MutableList<String> = ArrayList()

        context?.contentResolver?.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} =?",
            arrayOf(contactId.toString()),
            null
        )?.use { emails ->
            if (emails.moveToFirst()) {
                do {
                    // DATA is the email row's address column, added as stored with no cleanup.
                    output.add(
                        emails.getString(
                            emails.getColumnIndex(
                                ContactsContract.CommonDataKinds.Email.DATA
                            )
                        )
                    )
                } while (emails.moveToNext())
            }
        }

        return output
    }

    data class PhoneContact(
        var contactId: Long? = null,
        var name: String? = null,
        var numbers: List<String>? = null,
        var emails: List<String>? = null
    )
}
