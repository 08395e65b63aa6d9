/*
 * Registers the fifteen prescription-group activities into the given route map. Each entry pairs a
 * key with a class, a lower-cased copy of the key as its path, the group name, an optional
 * typed-parameter map, priority -1 and an extra value in the last argument. The extra takes three
 * values here: 100 for ten routes, -2147483648 (Integer.MIN_VALUE) for three, and 299 for the last
 * two, so getExtra() tells these sets apart.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import doctor.electronic.prescription.ui.drug.DrugListActivity;
import doctor.electronic.prescription.ui.drug.DrugSearchActivity;
import doctor.electronic.prescription.ui.drug.DrugUseActivity;
import doctor.electronic.prescription.ui.list.PrescriptionListActivity;
import doctor.electronic.prescription.ui.pharmacy.ChoosePharmacyActivity;
import doctor.electronic.prescription.ui.prescription.OpenWesternPrescriptionActivity;
import doctor.electronic.prescription.ui.prescription.WesternPrescriptionDetail;
import doctor.electronic.prescription.ui.prescription.disease.DiagnosticResultListActivity;
import doctor.electronic.prescription.ui.status.PrescriptionCheckStatusActivity;
import doctor.electronic.prescription.ui.template.edit.TemplateEditActivity;
import doctor.electronic.prescription.ui.template.list.TemplateListActivity;
import doctor.electronic.prescription.ui.template.select.TemplateSelectActivity;
import doctor.electronic.prescription.ui.verify.AddUserInfoActivity;
import doctor.electronic.prescription.ui.PrescriptionApplyActivity;
import doctor.electronic.prescription.ui.PrescriptionTypeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * loadInto only adds entries to atlas and reads no state, so calling it twice leaves the same
 * fifteen keys mapped to equivalent metadata.
 */
public class ARouter$$Group$$prescription implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first thirteen keys run alphabetically. The two routes with extra 299 are appended after
    // them, outside that order.
    atlas.put("/prescription/ChoosePharmacyActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePharmacyActivity.class, "/prescription/choosepharmacyactivity", "prescription", null, -1, 100));
    // Nine routes, starting with this one, declare router_bundle with type code 10 through an
    // anonymous HashMap subclass built anew on each call.
    atlas.put("/prescription/DiagnosticResultListActivity", RouteMeta.build(RouteType.ACTIVITY, DiagnosticResultListActivity.class, "/prescription/diagnosticresultlistactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/prescription/DrugListActivity", RouteMeta.build(RouteType.ACTIVITY, DrugListActivity.class, "/prescription/druglistactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/prescription/DrugSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DrugSearchActivity.class, "/prescription/drugsearchactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/prescription/DrugUseActivity", RouteMeta.build(RouteType.ACTIVITY, DrugUseActivity.class, "/prescription/druguseactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/prescription/OpenWesternPrescriptionActivity", RouteMeta.build(RouteType.ACTIVITY, OpenWesternPrescriptionActivity.class, "/prescription/openwesternprescriptionactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // The key says PerfectUserDataActivity but the class is AddUserInfoActivity, and the stored
    // path follows the key: /prescription/perfectuserdataactivity. Navigating by this key string
    // reaches AddUserInfoActivity.
    atlas.put("/prescription/PerfectUserDataActivity", RouteMeta.build(RouteType.ACTIVITY, AddUserInfoActivity.class, "/prescription/perfectuserdataactivity", "prescription", null, -1, -2147483648));
    atlas.put("/prescription/PrescriptionCheckStatusActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionCheckStatusActivity.class, "/prescription/prescriptioncheckstatusactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // Like PerfectUserDataActivity above and TemplateListActivity below, PrescriptionListActivity
    // carries Integer.MIN_VALUE instead of 100 and declares no parameters.
    atlas.put("/prescription/PrescriptionListActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionListActivity.class, "/prescription/prescriptionlistactivity", "prescription", null, -1, -2147483648));
    atlas.put("/prescription/TemplateEditActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateEditActivity.class, "/prescription/templateeditactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // Of the three template screens, only the list carries Integer.MIN_VALUE. The edit and select
    // screens carry 100 and declare router_bundle.
    atlas.put("/prescription/TemplateListActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateListActivity.class, "/prescription/templatelistactivity", "prescription", null, -1, -2147483648));
    atlas.put("/prescription/TemplateSelectActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateSelectActivity.class, "/prescription/templateselectactivity", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    atlas.put("/prescription/WesternPrescriptionDetail", RouteMeta.build(RouteType.ACTIVITY, WesternPrescriptionDetail.class, "/prescription/westernprescriptiondetail", "prescription", new HashMap<String, Integer>() {{put("router_bundle", 10); }}, -1, 100));
    // The apply and type screens share the extra value 299, the only routes here with that value,
    // and pass null for parameters.
    atlas.put("/prescription/PrescriptionApplyActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionApplyActivity.class, "/prescription/prescriptionapplyactivity", "prescription", null, -1, 299));
    atlas.put("/prescription/PrescriptionTypeActivity", RouteMeta.build(RouteType.ACTIVITY, PrescriptionTypeActivity.class, "/prescription/prescriptiontypeactivity", "prescription", null, -1, 299));
  }
}
