/*
 * Caches patient summaries in the PatientDB table and maps the rows back to PatientModel objects.
 * findPatientDb is the shared lookup by mid. saveAll uses it to skip patients already stored,
 * getPatientModel uses it to fill one model, and updatePatient uses it to change one existing row.
 * New rows come from saveAll and field changes from updatePatient. The read methods copy id, head
 * image, name, tagging, object id and source types, then rebuild the label from them.
 */
package doctor.patient.module.api.db;

import android.content.Context;

import com.brivonex.commbean.PatientModel;
import com.brivonex.doctor.commonlibrary.db.entity.PatientDB;
import com.brivonex.doctor.commonlibrary.db.greendao.PatientDBDao;
import com.brivonex.doctor.commonlibrary.db.helper.GreenDaoFactory;

import app.bean.entity.source.FromTypeConverter;
import app.common.core.tools.util.ListUtils;
import app.common.core.tools.util.StringUtils;
import app.common.log.LogUtils;
import feature.patient.label.format.helper.PatientLabelFormatter;

import java.util.ArrayList;
import java.util.List;

import s.b.b.a;
import s.b.b.o.k_2;

public class PatientFactory extends GreenDaoFactory {

    public PatientFactory(Context context) {
        super(context);
    }


    /**
     * Returns the first row of the query built from the UserId property and mid, or null when that
     * query returns an empty list. If several rows share a mid, only the first is used.
     */
    private PatientDB findPatientDb(String mid) {
        a pDao = getDaoSession().getPatientDBDao();
        k_2<PatientDB> qb = pDao.queryBuilder();
        qb.M(PatientDBDao.Properties.UserId.b(mid));
        List<PatientDB> ps = qb.v();
        if (!ListUtils.isNotEmpty(ps)) {
            return null;
        }
        return ps.get(0);
    }

    /**
     * Caches the given patients, skipping those already stored.
     */
    public void saveAll(List<PatientModel> records) {

        if (!ListUtils.isNotEmpty(records)) {
            return;
        }
        List<PatientDB> ps = new ArrayList<>();
        a pDao = getDaoSession().getPatientDBDao();

        // The row count is read only for the log line.
        int size = (int) pDao.queryBuilder().m();

        LogUtils.tag(TAG).info("PatientDB 数据大小:" + size);

        PatientDB patientDB;

        // Runs from the last record to the first. Each record is checked against the table, not
        // against ps, so two records with the same mid in one batch are both added, and the
        // first-listed one ends up last in ps.
        for (int i = records.size() - 1; i >= 0; i--) {
            PatientModel patientModel = records.get(i);

            patientDB = new PatientDB();
            // The head image is set before the lookup, but the row is kept only when the lookup
            // finds nothing. Stored patients are left as they are, not refreshed.
            patientDB.setUserHeadImg(patientModel.getHeadimage());

            PatientDB dataBase = findPatientDb(patientModel.getMid());

            if (null == dataBase) {
                patientDB.setUserId(patientModel.getMid());
                patientDB.setUserRealName(patientModel.getRealName());
                patientDB.setUserLabel(patientModel.getTagging());
                patientDB.setFromTypes(patientModel.getFromFormat());
                patientDB.setObjID(patientModel.getObjID());
                ps.add(patientDB);
            }
        }

        // All new rows go in a single insertOrReplaceInTx call after the loop.
        pDao.insertOrReplaceInTx(ps);
    }

    public PatientDB getFirst() {
        a patientDBDao = getDaoSession().getPatientDBDao();

        PatientDB patientDB = (PatientDB) patientDBDao.queryBuilder().E
                (PatientDBDao.Properties.Id).u(1).K();
        return patientDB;
    }

    /**
     * Looks up a cached patient by mid.
     */
    public PatientModel getPatientModel(String mPatientId) {
        PatientDB patientDB = findPatientDb(mPatientId);

        // Never returns null: an unknown mid gives an empty PatientModel, so callers must check
        // its fields.
        PatientModel curPatient = new PatientModel();

        if (null != patientDB) {
            curPatient.setMid(patientDB.getUserId());
            curPatient.setHeadimage(patientDB.getUserHeadImg());
            curPatient.setRealName(patientDB.getUserRealName());
            curPatient.setTagging(patientDB.getUserLabel());
            curPatient.setObjID(patientDB.getObjID());
            // The label is built only after the other fields are copied, so the formatter receives
            // the filled model.
            curPatient.setLabel(PatientLabelFormatter.format(curPatient));
            curPatient.setMFromModels(FromTypeConverter.Companion.parse(patientDB.getFromTypes()));
        }

        return curPatient;
    }

    /**
     * Loads all cached patients ordered by id.
     */
    public List<PatientModel> getAllPatients() {
        a pDao = getDaoSession().getPatientDBDao();
        k_2<PatientDB> qb = pDao.queryBuilder();

        List<PatientModel> originPatients = new ArrayList<>();

        if (!ListUtils.isNotEmpty(qb)) {
            return originPatients;
        }
        List<PatientDB> patients = qb.E(PatientDBDao.Properties.Id).v();

        PatientModel patientModel;
        if (ListUtils.isNotEmpty(patients)) {

            for (PatientDB local : patients) {
                patientModel = new PatientModel();

                patientModel.setMid(local.getUserId());
                patientModel.setHeadimage(local.getUserHeadImg());
                patientModel.setRealName(local.getUserRealName());
                patientModel.setTagging(local.getUserLabel());
                patientModel.setObjID(local.getObjID());
                patientModel.setLabel(PatientLabelFormatter.format(patientModel));

                patientModel.setMFromModels(FromTypeConverter.Companion.parse(local.getFromTypes()));

                originPatients.add(patientModel);
            }
        }

        return originPatients;
    }


    /**
     * Only an existing row with a non-empty mid is touched. Each of tagging, head image, note and
     * source types overwrites the stored value only when non-empty, so a field cannot be cleared
     * here. The row is written back even when none of them changed.
     */
    public void updatePatient(PatientModel patient) {
        a pDao = getDaoSession().getPatientDBDao();
        if (StringUtils.isNotEmpty(patient.getMid())) {
            PatientDB dataBase = findPatientDb(patient.getMid());

            if (null != dataBase) {
                if (StringUtils.isNotEmpty(patient.getTagging())) {
                    dataBase.setUserLabel(patient.getTagging());
                }
                if (StringUtils.isNotEmpty(patient.getHeadimage())) {
                    dataBase.setUserHeadImg(patient.getHeadimage());
                }

                if (StringUtils.isNotEmpty(patient.getNote())) {
                    dataBase.setUserNote(patient.getNote());
                }
                if (StringUtils.isNotEmpty(patient.getFromFormat())) {
                    dataBase.setFromTypes(patient.getFromFormat());
                }
                pDao.update(dataBase);
            }

        }
    }

}
