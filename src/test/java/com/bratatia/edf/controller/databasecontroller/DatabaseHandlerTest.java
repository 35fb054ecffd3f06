/*
 * Robolectric tests of DatabaseHandler, one per task kind, all in the same pattern: insert a task
 * for me, one for another user and a repeat of the first; check the lists and counts by assignee,
 * status and sync; update my task and check it moved from New to Approve with its new fields; mark
 * the other task as mine; then delete all. setUp stores me as the logged-in user before the
 * handler is built, so tasks assigned to me land in the assigned-to-me filters.
 */
package com.bratatia.edf.controller.databasecontroller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The local store's rules the task jobs rest on, per task kind: insert (assigned-to-me decided by
 * the logged-in user, duplicates skipped), the list and count filters (assigned or not, status
 * New / Approve, synced or not), update, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private DatabaseHandler db;

    @Before
    public void setUp() {
        // Set before any insert, since the store decides assigned-to-me from this id; the tasks
        // built with assignee me are the ones the mine filters return.
        PreferenceManager.Companion.getInstance(RuntimeEnvironment.getApplication())
                .setPreferences("login_user_id", "me");
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    /**
     * Maps tasks to one key each, keeping the store's order, so a whole list can be compared with
     * Arrays.asList in one assert.
     */
    private static <T> List<String> ids(List<T> tasks, Function<T, String> id) {
        List<String> out = new ArrayList<>();
        for (T t : tasks) out.add(id.apply(t));
        return out;
    }

    /**
     * The id is id- plus n and the consumer id is n, so getCI takes id-c1 while lists are compared
     * by c1. Status New and sync true are preset.
     */
    private static CICustomerTask ci(String n, String assignee) {
        CICustomerTask t = new CICustomerTask();
        t.setId("id-" + n);
        t.setConsumerId(n);
        t.setAssignedTo(assignee);
        t.setVerificationStatus("New");
        t.setSync("true");
        t.setCustomerName("Name " + n);
        return t;
    }

    @Test
    public void ciTasks() {
        db.insertCI(ci("c1", "me"), "CI", false);
        // Stored under the GS type and assigned to another user: it shows in the CI and GS lists
        // for others, and the GS list for me stays empty.
        db.insertCI(ci("c2", "other"), "GS", false);
        CICustomerTask again = ci("c1", "me");
        again.setCustomerName("Renamed");
        // Unlike the other kinds, re-inserting c1 with the last flag true overwrites the row:
        // still two tasks, the new name, and sync read back as false though the task said true.
        db.insertCI(again, "CI", true);
        List<CICustomerTask> all = db.getCIList(true, false, false, "");
        assertEquals(Arrays.asList("c1", "c2"), ids(all, CICustomerTask::getConsumerId));
        assertEquals("Renamed", all.get(0).getCustomerName());
        assertEquals("false", all.get(0).isSync());

        // Mine with New gives c1, not mine with New gives c2, and the count with New and true is
        // 1.
        assertEquals(Arrays.asList("c1"), ids(db.getCIList(false, true, false, "New"), CICustomerTask::getConsumerId));
        assertEquals(Arrays.asList("c2"), ids(db.getCIList(false, false, false, "New"), CICustomerTask::getConsumerId));
        assertEquals(Arrays.asList("c2"), ids(db.getGSList(false, false, false, "New"), CICustomerTask::getConsumerId));
        assertEquals(0, db.getGSList(false, true, false, "New").size());
        assertEquals(1, db.getCICount(false, "New", "true"));

        CICustomerTask done = db.getCI("id-c1");
        done.setMeterReadingKwh("42");
        // The update with image bytes stores Approve, sync true, the fix and the image; c1 then
        // appears in the synced Approve list for me with reading 42 and the bytes, and the New
        // count drops to 0.
        db.updateCI("id-c1", "true", "Approve", "18.5", "73.8", new byte[]{1, 2}, done);
        List<CICustomerTask> closed = db.getCIList(false, true, true, "Approve");
        assertEquals(1, closed.size());
        assertEquals("18.5", closed.get(0).getLatitude());
        assertEquals("42", closed.get(0).getMeterReadingKwh());
        assertArrayEquals(new byte[]{1, 2}, closed.get(0).getMeterImageByteArray());
        assertEquals(0, db.getCICount(false, "New", "true"));
        done.setLongitude("0");
        // The overload without an image, here with sync false: c1 is counted under Approve with
        // true, and the three-argument lists then give c1 for false, true, false and c2 for true,
        // false, false.
        db.updateCI("id-c1", "false", "Approve", "1", "2", done);
        assertEquals(1, db.getCICount(false, "Approve", "true"));
        assertEquals(Arrays.asList("c1"), ids(db.getCIList(false, true, false), CICustomerTask::getConsumerId));
        assertEquals(Arrays.asList("c2"), ids(db.getCIList(true, false, false), CICustomerTask::getConsumerId));

        // Marking c2 as mine brings the New count back to 1, since c1 is now Approve.
        db.updateCIIsAssignedToMe("true", "id-c2");
        assertEquals(1, db.getCICount(false, "New", "true"));
        // After this call getCI no longer finds c2.
        db.updateGS_CUSTOMER_is_Assigned_to_me("id-c2");
        assertNull(db.getCI("id-c2"));
        // deleteCI clears the table: even the list of all tasks is empty.
        db.deleteCI();
        assertEquals(0, db.getCIList(true, false, false, "").size());
    }

    private static MICustomerTask mi(String n, String assignee) {
        MICustomerTask t = new MICustomerTask();
        t.setId("id-" + n);
        t.setConsumerId(n);
        t.setAssignedTo(assignee);
        t.setInstallationNumber("inst-" + n);
        // The day is the second character of n, so m1's date ends in 01, which the synced read
        // checks.
        t.setInstallationDate("2020-01-0" + n.charAt(1));
        t.setPhase("1");
        t.setLoad("2");
        t.setLoadUnit("kW");
        return t;
    }

    @Test
    public void miTasks() {
        db.insertMI(mi("m1", "me"));
        db.insertMI(mi("m2", "other"));
        MICustomerTask again = mi("m1", "me");
        again.setCustomerName("Ignored");
        // A repeat id is skipped for MI: the count stays 2 and the first row's name stays null.
        db.insertMI(again);
        assertEquals(2, db.getMIList(true, false, false, "").size());
        assertNull(db.getMI("id-m1").getCustomerName());
        assertEquals(Arrays.asList("m1"), ids(db.getMIList(false, true, false, "New"), MICustomerTask::getConsumerId));
        assertEquals(Arrays.asList("m2"), ids(db.getMIList(false, false, false, "New"), MICustomerTask::getConsumerId));
        assertEquals(1, db.getMICount(false, "New", "true"));

        MICustomerTask done = db.getMI("id-m1");
        done.setNewPhase("3");
        done.setNewLoad("5");
        done.setNewLoadUnit("kVA");
        // updateMI keeps the old phase, load and unit and stores the new ones beside them; all six
        // are read back.
        db.updateMI("Approve", "true", done, "me");
        MICustomerTask stored = db.getMI("id-m1");
        assertEquals(Arrays.asList("1", "2", "kW", "3", "5", "kVA"), Arrays.asList(stored.getPhase(), stored.getLoad(),
                stored.getLoadUnit(), stored.getNewPhase(), stored.getNewLoad(), stored.getNewLoadUnit()));
        assertEquals(Arrays.asList("m1"), ids(db.getMIList(false, true, true, "Approve"), MICustomerTask::getConsumerId));
        assertEquals(0, db.getMICount(false, "New", "true"));
        // The count with true first finds the approved task, while New with false finds none.
        assertEquals(1, db.getMICount(true, "Approve", "true"));

        // The three-argument lists: mine and synced gives m1 with its installation number and
        // date, others gives m2, and false, false, false gives nothing.
        List<MICustomerTask> synced = db.getMIList(false, true, true);
        assertEquals("inst-m1", synced.get(0).getInstallationNumber());
        assertEquals("2020-01-01", synced.get(0).getInstallationDate());
        assertEquals(Arrays.asList("m2"), ids(db.getMIList(true, false, false), MICustomerTask::getConsumerId));
        assertEquals(0, db.getMIList(false, false, false).size());

        // Marking m2 as mine makes it the one New task counted.
        db.updateMIIsAssignedToMe("true", "id-m2");
        assertEquals(1, db.getMICount(false, "New", "true"));
        db.deleteMI();
        assertEquals(0, db.getMIList(true, false, false, "").size());
    }

    private static NMICustomerTask nmi(String n, String assignee) {
        NMICustomerTask t = new NMICustomerTask();
        t.setId("id-" + n);
        // Every NMI task shares one consumer id, so keeping both n1 and n2 shows a repeat is not
        // judged by consumer id alone.
        t.setConsumerId("same-consumer");
        t.setInstallationNumber("inst-" + n);
        t.setAssignedTo(assignee);
        return t;
    }

    @Test
    public void nmiTasks() {
        db.insertNMI(nmi("n1", "me"));
        db.insertNMI(nmi("n2", "other"));
        // Repeats id-n1 with another assignee and is skipped, which is why n1 stays in the mine
        // list below.
        db.insertNMI(nmi("n1", "other"));
        assertEquals(2, db.getNMIList(true, false, false, "").size());
        assertEquals(Arrays.asList("id-n1"), ids(db.getNMIList(false, true, false, "New"), NMICustomerTask::getId));
        assertEquals(Arrays.asList("id-n2"), ids(db.getNMIList(false, false, false, "New"), NMICustomerTask::getId));
        assertEquals(1, db.getNMICount(false, "New", "true"));

        NMICustomerTask done = db.getNMI("id-n1");
        done.setMeterNumber("NEW-1");
        // The meter number set on the read task is written back by the update.
        db.updateNMI("Approve", "true", done, "me");
        assertEquals("NEW-1", db.getNMI("id-n1").getMeterNumber());
        assertEquals(Arrays.asList("id-n1"), ids(db.getNMIList(false, true, true, "Approve"), NMICustomerTask::getId));
        assertEquals(1, db.getNMICount(true, "Approve", "true"));
        assertEquals(Arrays.asList("id-n1"), ids(db.getNMIList(false, true, true), NMICustomerTask::getId));
        assertEquals(Arrays.asList("id-n2"), ids(db.getNMIList(true, false, false), NMICustomerTask::getId));

        db.updateNMIIsAssignedToMe("true", "id-n2");
        assertEquals(1, db.getNMICount(false, "New", "true"));
        db.deleteNMI();
        assertEquals(0, db.getNMIList(true, false, false, "").size());
    }

    private static PDCustomerTask pd(String n, String assignee) {
        PDCustomerTask t = new PDCustomerTask();
        t.setId("id-" + n);
        t.setConsumerId(n);
        t.setAssignedTo(assignee);
        t.setVerificationStatus("New");
        return t;
    }

    @Test
    public void pdTasks() {
        db.insertPD(pd("p1", "me"));
        db.insertPD(pd("p2", "other"));
        // The repeat with another assignee is skipped, so p1 stays in the list for me.
        db.insertPD(pd("p1", "other"));
        assertEquals(2, db.getPDList(true, false, false, "").size());
        assertEquals(Arrays.asList("p1"), ids(db.getPDList(false, true, false, "New"), PDCustomerTask::getConsumerId));
        assertEquals(Arrays.asList("p2"), ids(db.getPDList(false, false, false, "New"), PDCustomerTask::getConsumerId));
        assertEquals(1, db.getPDCount(false, "New", "true"));

        PDCustomerTask done = db.getPD("id-p1");
        done.setNewmeterReadingKwh("77");
        // This call gets the consumer id p1 as its last argument where the other kinds pass me;
        // the new reading 77 is then read back from the Approve list.
        db.updatePD("Approve", "true", done, "p1");
        List<PDCustomerTask> closed = db.getPDList(false, true, true, "Approve");
        assertEquals(Arrays.asList("p1"), ids(closed, PDCustomerTask::getConsumerId));
        assertEquals("77", closed.get(0).getNewmeterReadingKwh());
        assertEquals(0, db.getPDCount(false, "New", "true"));
        assertEquals(Arrays.asList("p1"), ids(db.getPDList(false, true, true), PDCustomerTask::getConsumerId));
        assertEquals(Arrays.asList("p2"), ids(db.getPDList(true, false, false), PDCustomerTask::getConsumerId));

        db.updatePDIsAssignedToMe("true", "id-p2");
        assertEquals(1, db.getPDCount(false, "New", "true"));
        db.deletePD();
        assertEquals(0, db.getPDList(true, false, false, "").size());
    }

    private static SSICustomerTask ssi(String n, String assignee) {
        SSICustomerTask t = new SSICustomerTask();
        t.setId("id-" + n);
        t.setConsumerId(n);
        t.setAssignedTo(assignee);
        // Meter condition, replacement and the two kVAh readings are set so the insert and the
        // three-argument read can each be checked to keep them.
        t.setMeterCondition("Burnt");
        t.setMeter_replacement("Yes");
        t.setOldMeterReadingKvah("10");
        t.setNew_meter_reading_kvah("20");
        return t;
    }

    @Test
    public void ssiTasks() {
        db.insertSSI(ssi("s1", "me"));
        db.insertSSI(ssi("s2", "other"));
        db.insertSSI(ssi("s1", "other"));
        assertEquals(2, db.getSSIList(true, false, false, "").size());
        SSICustomerTask stored = db.getSSI("id-s1");
        assertEquals(Arrays.asList("Burnt", "Yes"), Arrays.asList(stored.getMeterCondition(), stored.getMeter_replacement()));
        assertEquals(Arrays.asList("s1"), ids(db.getSSIList(false, true, false, "New"), SSICustomerTask::getConsumerId));
        assertEquals(Arrays.asList("s2"), ids(db.getSSIList(false, false, false, "New"), SSICustomerTask::getConsumerId));
        assertEquals(1, db.getSSICount(false, "New", "true"));

        // The task is updated with only status and sync changing, so the fields read from the
        // synced list are the inserted ones.
        db.updateSSI("Approve", "true", stored, "me");
        assertEquals(Arrays.asList("s1"), ids(db.getSSIList(false, true, true, "Approve"), SSICustomerTask::getConsumerId));
        assertEquals(1, db.getSSICount(true, "Approve", "true"));
        List<SSICustomerTask> synced = db.getSSIList(false, true, true);
        SSICustomerTask read = synced.get(0);
        assertEquals(Arrays.asList("10", "20", "Burnt", "Yes"), Arrays.asList(read.getOldMeterReadingKvah(),
                read.getNew_meter_reading_kvah(), read.getMeterCondition(), read.getMeter_replacement()));
        assertEquals(Arrays.asList("s2"), ids(db.getSSIList(true, false, false), SSICustomerTask::getConsumerId));

        db.updateSSIIsAssignedToMe("true", "id-s2");
        assertEquals(1, db.getSSICount(false, "New", "true"));
        db.deleteSSI();
        assertEquals(0, db.getSSIList(true, false, false, "").size());
    }

    private static SSRCustomerTask ssr(String n, String assignee) {
        SSRCustomerTask t = new SSRCustomerTask();
        t.setId("id-" + n);
        t.setConsumerId(n);
        t.setAssignedTo(assignee);
        return t;
    }

    @Test
    public void ssrTasks() {
        db.insertSSR(ssr("r1", "me"));
        db.insertSSR(ssr("r2", "other"));
        db.insertSSR(ssr("r1", "other"));
        assertEquals(2, db.getSSRList(true, false, false, "").size());
        assertEquals(Arrays.asList("r1"), ids(db.getSSRList(false, true, false, "New"), SSRCustomerTask::getConsumerId));
        assertEquals(Arrays.asList("r2"), ids(db.getSSRList(false, false, false, "New"), SSRCustomerTask::getConsumerId));
        assertEquals(1, db.getSSRCount(false, "New", "true"));

        SSRCustomerTask done = db.getSSR("id-r1");
        done.setNew_meter_number("NEW-9");
        // The new meter number set on the read task is stored by updateSSR.
        db.updateSSR("Approve", "true", done, "me");
        assertEquals("NEW-9", db.getSSR("id-r1").getNew_meter_number());
        assertEquals(Arrays.asList("r1"), ids(db.getSSRList(false, true, true, "Approve"), SSRCustomerTask::getConsumerId));
        assertEquals(1, db.getSSRCount(true, "Approve", "true"));
        assertEquals(Arrays.asList("r1"), ids(db.getSSRList(false, true, true), SSRCustomerTask::getConsumerId));
        assertEquals(Arrays.asList("r2"), ids(db.getSSRList(true, false, false), SSRCustomerTask::getConsumerId));

        db.updateSSRIsAssignedToMe("true", "id-r2");
        assertEquals(1, db.getSSRCount(false, "New", "true"));
        db.deleteSSR();
        assertEquals(0, db.getSSRList(true, false, false, "").size());
    }
}
