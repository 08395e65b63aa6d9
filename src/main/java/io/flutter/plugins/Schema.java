/*
 * Bridges Flutter calls to Android code over named BasicMessageChannels and shapes what they
 * carry. Each host interface's setUp registers one handler per method. The handler calls the
 * implementation, then replies with a one-element list holding the result, or, if the call throws,
 * with the three-element error list built by wrapError. UserInfo travels as a 49-element
 * positional list: toList writes it, fromList reads it back by index, and UserInfoApiCodec tags it
 * with type byte 128 so the receiving side knows to rebuild it. Only position identifies a field,
 * so the order in toList and fromList must stay in step with the other side of the channel.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Generated class from Pigeon.
 */
@SuppressWarnings({"unused", "CanIgnoreReturnValue"})
public class Schema {

  /** Error class for passing custom error details to Flutter via a thrown PlatformException. */
  public static class FlutterError extends RuntimeException {

    /** The error code. */
    public final String code;

    /** The error details. Must be a datatype supported by the api codec. */
    public final Object details;

    /**
     * Passes the message to RuntimeException so that getMessage returns it; wrapError relies on
     * that to put code, message and details, in that order, into the error reply.
     */
    public FlutterError(String code, String message, Object details) {
      super(message);
      this.code = code;
      this.details = details;
    }
  }

  // Turns any throwable into the three-element error reply sent back over a channel. A
  // FlutterError keeps its own code, message and details. Anything else yields its toString as the
  // code, its simple class name as the message, and a cause-plus-stack-trace string as the
  // details. For example, new IllegalStateException("x") with no cause becomes
  // ["java.lang.IllegalStateException: x", "IllegalStateException", "Cause: null, Stacktrace:
  // ..."], because string concatenation renders the absent cause as null.
  @NonNull public static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    // Capacity 3 matches the three fixed slots that both branches fill, in the order code,
    // message, details.
    ArrayList<Object> errorList = new ArrayList<>(3);
    if (exception instanceof FlutterError) {
      FlutterError error = (FlutterError) exception;
      errorList.add(error.code);
      errorList.add(error.getMessage());
      errorList.add(error.details);
    } else {
      errorList.add(exception.toString());
      errorList.add(exception.getClass().getSimpleName());
      // Log.getStackTraceString formats the whole trace of the exception, so this details string
      // can be long; the cause is printed through its own toString.
      errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    }
    return errorList;
  }

  /**
   * 登录的用户信息
   *
   * <p>Generated class from Pigeon that represents data sent in messages.
   */
  public static final class UserInfo {
    /**
     * Every field is a boxed type left null until set, so a UserInfo can travel with any subset of
     * values. Fields are declared in the same order as their list positions in toList and
     * fromList, starting here at index 0.
     */
    private String sessionId;

    public String getSessionId() {
      return sessionId;
    }

    public void setSessionId(String sessionId) {
      this.sessionId = sessionId;
    }

    /**
     * Boolean rather than boolean, so null can mean absent; unboxing a null value into a primitive
     * would throw NullPointerException.
     */
    private Boolean passwordIsInit;

    public Boolean getPasswordIsInit() {
      return passwordIsInit;
    }

    public void setPasswordIsInit(Boolean passwordIsInit) {
      this.passwordIsInit = passwordIsInit;
    }

    private String loginType;

    public String getLoginType() {
      return loginType;
    }

    public void setLoginType(String loginType) {
      this.loginType = loginType;
    }

    private String reason;

    public String getReason() {
      return reason;
    }

    public void setReason(String reason) {
      this.reason = reason;
    }

    private String userId;

    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    private String realName;

    public String getRealName() {
      return realName;
    }

    public void setRealName(String realName) {
      this.realName = realName;
    }

    private String nickName;

    public String getNickName() {
      return nickName;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

    private String phone;

    public String getPhone() {
      return phone;
    }

    public void setPhone(String phone) {
      this.phone = phone;
    }

    private String headImg;

    public String getHeadImg() {
      return headImg;
    }

    public void setHeadImg(String headImg) {
      this.headImg = headImg;
    }

    private String gender;

    public String getGender() {
      return gender;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    private String auditStatus;

    public String getAuditStatus() {
      return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
      this.auditStatus = auditStatus;
    }

    private String areasOfExpertise;

    public String getAreasOfExpertise() {
      return areasOfExpertise;
    }

    public void setAreasOfExpertise(String areasOfExpertise) {
      this.areasOfExpertise = areasOfExpertise;
    }

    private String departId;

    public String getDepartId() {
      return departId;
    }

    public void setDepartId(String departId) {
      this.departId = departId;
    }

    private String departments;

    public String getDepartments() {
      return departments;
    }

    public void setDepartments(String departments) {
      this.departments = departments;
    }

    private String jobTitle;

    public String getJobTitle() {
      return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
      this.jobTitle = jobTitle;
    }

    private String hospital;

    public String getHospital() {
      return hospital;
    }

    public void setHospital(String hospital) {
      this.hospital = hospital;
    }

    /**
     * The only integer field, at list index 16. fromList widens any Integer it receives, so after
     * decoding this field holds a Long or null.
     */
    private Long doctorAreaType;

    public Long getDoctorAreaType() {
      return doctorAreaType;
    }

    public void setDoctorAreaType(Long doctorAreaType) {
      this.doctorAreaType = doctorAreaType;
    }

    private String clinicName;

    public String getClinicName() {
      return clinicName;
    }

    public void setClinicName(String clinicName) {
      this.clinicName = clinicName;
    }

    private String joinDoctorDayState;

    public String getJoinDoctorDayState() {
      return joinDoctorDayState;
    }

    public void setJoinDoctorDayState(String joinDoctorDayState) {
      this.joinDoctorDayState = joinDoctorDayState;
    }

    private String preWeiwenImg;

    public String getPreWeiwenImg() {
      return preWeiwenImg;
    }

    public void setPreWeiwenImg(String preWeiwenImg) {
      this.preWeiwenImg = preWeiwenImg;
    }

    private Boolean consultUpdate;

    public Boolean getConsultUpdate() {
      return consultUpdate;
    }

    public void setConsultUpdate(Boolean consultUpdate) {
      this.consultUpdate = consultUpdate;
    }

    private Boolean isReservation;

    public Boolean getIsReservation() {
      return isReservation;
    }

    public void setIsReservation(Boolean isReservation) {
      this.isReservation = isReservation;
    }

    private String annualAuditRecordStatus;

    public String getAnnualAuditRecordStatus() {
      return annualAuditRecordStatus;
    }

    public void setAnnualAuditRecordStatus(String annualAuditRecordStatus) {
      this.annualAuditRecordStatus = annualAuditRecordStatus;
    }

    private Boolean checkBindPhobe;

    public Boolean getCheckBindPhobe() {
      return checkBindPhobe;
    }

    public void setCheckBindPhobe(Boolean checkBindPhobe) {
      this.checkBindPhobe = checkBindPhobe;
    }

    private Boolean bindQQ;

    public Boolean getBindQQ() {
      return bindQQ;
    }

    public void setBindQQ(Boolean bindQQ) {
      this.bindQQ = bindQQ;
    }

    private Boolean bindWeiXin;

    public Boolean getBindWeiXin() {
      return bindWeiXin;
    }

    public void setBindWeiXin(Boolean bindWeiXin) {
      this.bindWeiXin = bindWeiXin;
    }

    private Boolean bindWeiXinPub;

    public Boolean getBindWeiXinPub() {
      return bindWeiXinPub;
    }

    public void setBindWeiXinPub(Boolean bindWeiXinPub) {
      this.bindWeiXinPub = bindWeiXinPub;
    }

    private Boolean bindWeiBo;

    public Boolean getBindWeiBo() {
      return bindWeiBo;
    }

    public void setBindWeiBo(Boolean bindWeiBo) {
      this.bindWeiBo = bindWeiBo;
    }

    private String weiboUid;

    public String getWeiboUid() {
      return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
      this.weiboUid = weiboUid;
    }

    private String weiboNickName;

    public String getWeiboNickName() {
      return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
      this.weiboNickName = weiboNickName;
    }

    private String weiXinId;

    public String getWeiXinId() {
      return weiXinId;
    }

    public void setWeiXinId(String weiXinId) {
      this.weiXinId = weiXinId;
    }

    private Boolean hasAgreeVideoAgreement;

    public Boolean getHasAgreeVideoAgreement() {
      return hasAgreeVideoAgreement;
    }

    public void setHasAgreeVideoAgreement(Boolean hasAgreeVideoAgreement) {
      this.hasAgreeVideoAgreement = hasAgreeVideoAgreement;
    }

    private Boolean hasConfirmTax;

    public Boolean getHasConfirmTax() {
      return hasConfirmTax;
    }

    public void setHasConfirmTax(Boolean hasConfirmTax) {
      this.hasConfirmTax = hasConfirmTax;
    }

    private Boolean followPlanSwitch;

    public Boolean getFollowPlanSwitch() {
      return followPlanSwitch;
    }

    public void setFollowPlanSwitch(Boolean followPlanSwitch) {
      this.followPlanSwitch = followPlanSwitch;
    }

    private String auditOpinion;

    public String getAuditOpinion() {
      return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
      this.auditOpinion = auditOpinion;
    }

    private Boolean prescriptionAbility;

    public Boolean getPrescriptionAbility() {
      return prescriptionAbility;
    }

    public void setPrescriptionAbility(Boolean prescriptionAbility) {
      this.prescriptionAbility = prescriptionAbility;
    }

    private String prescriptionRightStatus;

    public String getPrescriptionRightStatus() {
      return prescriptionRightStatus;
    }

    public void setPrescriptionRightStatus(String prescriptionRightStatus) {
      this.prescriptionRightStatus = prescriptionRightStatus;
    }

    private String caOpenId;

    public String getCaOpenId() {
      return caOpenId;
    }

    public void setCaOpenId(String caOpenId) {
      this.caOpenId = caOpenId;
    }

    private Boolean prescriptionRightSwitch;

    public Boolean getPrescriptionRightSwitch() {
      return prescriptionRightSwitch;
    }

    public void setPrescriptionRightSwitch(Boolean prescriptionRightSwitch) {
      this.prescriptionRightSwitch = prescriptionRightSwitch;
    }

    private String refreshToken;

    public String getRefreshToken() {
      return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
    }

    private String userType;

    public String getUserType() {
      return userType;
    }

    public void setUserType(String userType) {
      this.userType = userType;
    }

    private String identity;

    public String getIdentity() {
      return identity;
    }

    public void setIdentity(String identity) {
      this.identity = identity;
    }

    private Boolean hasSelectIdentity;

    public Boolean getHasSelectIdentity() {
      return hasSelectIdentity;
    }

    public void setHasSelectIdentity(Boolean hasSelectIdentity) {
      this.hasSelectIdentity = hasSelectIdentity;
    }

    private Boolean hasSelectSubject;

    public Boolean getHasSelectSubject() {
      return hasSelectSubject;
    }

    public void setHasSelectSubject(Boolean hasSelectSubject) {
      this.hasSelectSubject = hasSelectSubject;
    }

    private Boolean hasBackUser;

    public Boolean getHasBackUser() {
      return hasBackUser;
    }

    public void setHasBackUser(Boolean hasBackUser) {
      this.hasBackUser = hasBackUser;
    }

    private Boolean hasConsult;

    public Boolean getHasConsult() {
      return hasConsult;
    }

    public void setHasConsult(Boolean hasConsult) {
      this.hasConsult = hasConsult;
    }

    private Boolean hasEnterBrandGuidePage;

    public Boolean getHasEnterBrandGuidePage() {
      return hasEnterBrandGuidePage;
    }

    public void setHasEnterBrandGuidePage(Boolean hasEnterBrandGuidePage) {
      this.hasEnterBrandGuidePage = hasEnterBrandGuidePage;
    }

    private Boolean hasEnterBusinessActivity;

    public Boolean getHasEnterBusinessActivity() {
      return hasEnterBusinessActivity;
    }

    public void setHasEnterBusinessActivity(Boolean hasEnterBusinessActivity) {
      this.hasEnterBusinessActivity = hasEnterBusinessActivity;
    }

    private Boolean hasJoinFreeSubject;

    public Boolean getHasJoinFreeSubject() {
      return hasJoinFreeSubject;
    }

    public void setHasJoinFreeSubject(Boolean hasJoinFreeSubject) {
      this.hasJoinFreeSubject = hasJoinFreeSubject;
    }

    /**
     * Collects values in its own fields and copies them into a fresh UserInfo on build. Every
     * setter returns this so calls can be chained, and fields that are never set stay null.
     */
    public static final class Builder {

      private String sessionId;

      public @NonNull Builder setSessionId(@Nullable String setterArg) {
        this.sessionId = setterArg;
        return this;
      }

      private Boolean passwordIsInit;

      public @NonNull Builder setPasswordIsInit(@Nullable Boolean setterArg) {
        this.passwordIsInit = setterArg;
        return this;
      }

      private String loginType;

      public @NonNull Builder setLoginType(@Nullable String setterArg) {
        this.loginType = setterArg;
        return this;
      }

      private String reason;

      public @NonNull Builder setReason(@Nullable String setterArg) {
        this.reason = setterArg;
        return this;
      }

      private String userId;

      public @NonNull Builder setUserId(@Nullable String setterArg) {
        this.userId = setterArg;
        return this;
      }

      private String realName;

      public @NonNull Builder setRealName(@Nullable String setterArg) {
        this.realName = setterArg;
        return this;
      }

      private String nickName;

      public @NonNull Builder setNickName(@Nullable String setterArg) {
        this.nickName = setterArg;
        return this;
      }

      private String phone;

      public @NonNull Builder setPhone(@Nullable String setterArg) {
        this.phone = setterArg;
        return this;
      }

      private String headImg;

      public @NonNull Builder setHeadImg(@Nullable String setterArg) {
        this.headImg = setterArg;
        return this;
      }

      private String gender;

      public @NonNull Builder setGender(@Nullable String setterArg) {
        this.gender = setterArg;
        return this;
      }

      private String auditStatus;

      public @NonNull Builder setAuditStatus(@Nullable String setterArg) {
        this.auditStatus = setterArg;
        return this;
      }

      private String areasOfExpertise;

      public @NonNull Builder setAreasOfExpertise(@Nullable String setterArg) {
        this.areasOfExpertise = setterArg;
        return this;
      }

      private String departId;

      public @NonNull Builder setDepartId(@Nullable String setterArg) {
        this.departId = setterArg;
        return this;
      }

      private String departments;

      public @NonNull Builder setDepartments(@Nullable String setterArg) {
        this.departments = setterArg;
        return this;
      }

      private String jobTitle;

      public @NonNull Builder setJobTitle(@Nullable String setterArg) {
        this.jobTitle = setterArg;
        return this;
      }

      private String hospital;

      public @NonNull Builder setHospital(@Nullable String setterArg) {
        this.hospital = setterArg;
        return this;
      }

      private Long doctorAreaType;

      public @NonNull Builder setDoctorAreaType(@Nullable Long setterArg) {
        this.doctorAreaType = setterArg;
        return this;
      }

      private String clinicName;

      public @NonNull Builder setClinicName(@Nullable String setterArg) {
        this.clinicName = setterArg;
        return this;
      }

      private String joinDoctorDayState;

      public @NonNull Builder setJoinDoctorDayState(@Nullable String setterArg) {
        this.joinDoctorDayState = setterArg;
        return this;
      }

      private String preWeiwenImg;

      public @NonNull Builder setPreWeiwenImg(@Nullable String setterArg) {
        this.preWeiwenImg = setterArg;
        return this;
      }

      private Boolean consultUpdate;

      public @NonNull Builder setConsultUpdate(@Nullable Boolean setterArg) {
        this.consultUpdate = setterArg;
        return this;
      }

      private Boolean isReservation;

      public @NonNull Builder setIsReservation(@Nullable Boolean setterArg) {
        this.isReservation = setterArg;
        return this;
      }

      private String annualAuditRecordStatus;

      public @NonNull Builder setAnnualAuditRecordStatus(@Nullable String setterArg) {
        this.annualAuditRecordStatus = setterArg;
        return this;
      }

      private Boolean checkBindPhobe;

      public @NonNull Builder setCheckBindPhobe(@Nullable Boolean setterArg) {
        this.checkBindPhobe = setterArg;
        return this;
      }

      private Boolean bindQQ;

      public @NonNull Builder setBindQQ(@Nullable Boolean setterArg) {
        this.bindQQ = setterArg;
        return this;
      }

      private Boolean bindWeiXin;

      public @NonNull Builder setBindWeiXin(@Nullable Boolean setterArg) {
        this.bindWeiXin = setterArg;
        return this;
      }

      private Boolean bindWeiXinPub;

      public @NonNull Builder setBindWeiXinPub(@Nullable Boolean setterArg) {
        this.bindWeiXinPub = setterArg;
        return this;
      }

      private Boolean bindWeiBo;

      public @NonNull Builder setBindWeiBo(@Nullable Boolean setterArg) {
        this.bindWeiBo = setterArg;
        return this;
      }

      private String weiboUid;

      public @NonNull Builder setWeiboUid(@Nullable String setterArg) {
        this.weiboUid = setterArg;
        return this;
      }

      private String weiboNickName;

      public @NonNull Builder setWeiboNickName(@Nullable String setterArg) {
        this.weiboNickName = setterArg;
        return this;
      }

      private String weiXinId;

      public @NonNull Builder setWeiXinId(@Nullable String setterArg) {
        this.weiXinId = setterArg;
        return this;
      }

      private Boolean hasAgreeVideoAgreement;

      public @NonNull Builder setHasAgreeVideoAgreement(@Nullable Boolean setterArg) {
        this.hasAgreeVideoAgreement = setterArg;
        return this;
      }

      private Boolean hasConfirmTax;

      public @NonNull Builder setHasConfirmTax(@Nullable Boolean setterArg) {
        this.hasConfirmTax = setterArg;
        return this;
      }

      private Boolean followPlanSwitch;

      public @NonNull Builder setFollowPlanSwitch(@Nullable Boolean setterArg) {
        this.followPlanSwitch = setterArg;
        return this;
      }

      private String auditOpinion;

      public @NonNull Builder setAuditOpinion(@Nullable String setterArg) {
        this.auditOpinion = setterArg;
        return this;
      }

      private Boolean prescriptionAbility;

      public @NonNull Builder setPrescriptionAbility(@Nullable Boolean setterArg) {
        this.prescriptionAbility = setterArg;
        return this;
      }

      private String prescriptionRightStatus;

      public @NonNull Builder setPrescriptionRightStatus(@Nullable String setterArg) {
        this.prescriptionRightStatus = setterArg;
        return this;
      }

      private String caOpenId;

      public @NonNull Builder setCaOpenId(@Nullable String setterArg) {
        this.caOpenId = setterArg;
        return this;
      }

      private Boolean prescriptionRightSwitch;

      public @NonNull Builder setPrescriptionRightSwitch(@Nullable Boolean setterArg) {
        this.prescriptionRightSwitch = setterArg;
        return this;
      }

      private String refreshToken;

      public @NonNull Builder setRefreshToken(@Nullable String setterArg) {
        this.refreshToken = setterArg;
        return this;
      }

      private String userType;

      public @NonNull Builder setUserType(@Nullable String setterArg) {
        this.userType = setterArg;
        return this;
      }

      private String identity;

      public @NonNull Builder setIdentity(@Nullable String setterArg) {
        this.identity = setterArg;
        return this;
      }

      private Boolean hasSelectIdentity;

      public @NonNull Builder setHasSelectIdentity(@Nullable Boolean setterArg) {
        this.hasSelectIdentity = setterArg;
        return this;
      }

      private Boolean hasSelectSubject;

      public @NonNull Builder setHasSelectSubject(@Nullable Boolean setterArg) {
        this.hasSelectSubject = setterArg;
        return this;
      }

      private Boolean hasBackUser;

      public @NonNull Builder setHasBackUser(@Nullable Boolean setterArg) {
        this.hasBackUser = setterArg;
        return this;
      }

      private Boolean hasConsult;

      public @NonNull Builder setHasConsult(@Nullable Boolean setterArg) {
        this.hasConsult = setterArg;
        return this;
      }

      private Boolean hasEnterBrandGuidePage;

      public @NonNull Builder setHasEnterBrandGuidePage(@Nullable Boolean setterArg) {
        this.hasEnterBrandGuidePage = setterArg;
        return this;
      }

      private Boolean hasEnterBusinessActivity;

      public @NonNull Builder setHasEnterBusinessActivity(@Nullable Boolean setterArg) {
        this.hasEnterBusinessActivity = setterArg;
        return this;
      }

      private Boolean hasJoinFreeSubject;

      public @NonNull Builder setHasJoinFreeSubject(@Nullable Boolean setterArg) {
        this.hasJoinFreeSubject = setterArg;
        return this;
      }

      /**
       * Creates a new UserInfo on each call and copies every builder field into it without checks,
       * so nulls pass through. One Builder can therefore produce several independent objects, and
       * later setter calls don't change instances already built.
       */
      public @NonNull UserInfo build() {
        UserInfo pigeonReturn = new UserInfo();
        pigeonReturn.setSessionId(sessionId);
        pigeonReturn.setPasswordIsInit(passwordIsInit);
        pigeonReturn.setLoginType(loginType);
        pigeonReturn.setReason(reason);
        pigeonReturn.setUserId(userId);
        pigeonReturn.setRealName(realName);
        pigeonReturn.setNickName(nickName);
        pigeonReturn.setPhone(phone);
        pigeonReturn.setHeadImg(headImg);
        pigeonReturn.setGender(gender);
        pigeonReturn.setAuditStatus(auditStatus);
        pigeonReturn.setAreasOfExpertise(areasOfExpertise);
        pigeonReturn.setDepartId(departId);
        pigeonReturn.setDepartments(departments);
        pigeonReturn.setJobTitle(jobTitle);
        pigeonReturn.setHospital(hospital);
        pigeonReturn.setDoctorAreaType(doctorAreaType);
        pigeonReturn.setClinicName(clinicName);
        pigeonReturn.setJoinDoctorDayState(joinDoctorDayState);
        pigeonReturn.setPreWeiwenImg(preWeiwenImg);
        pigeonReturn.setConsultUpdate(consultUpdate);
        pigeonReturn.setIsReservation(isReservation);
        pigeonReturn.setAnnualAuditRecordStatus(annualAuditRecordStatus);
        pigeonReturn.setCheckBindPhobe(checkBindPhobe);
        pigeonReturn.setBindQQ(bindQQ);
        pigeonReturn.setBindWeiXin(bindWeiXin);
        pigeonReturn.setBindWeiXinPub(bindWeiXinPub);
        pigeonReturn.setBindWeiBo(bindWeiBo);
        pigeonReturn.setWeiboUid(weiboUid);
        pigeonReturn.setWeiboNickName(weiboNickName);
        pigeonReturn.setWeiXinId(weiXinId);
        pigeonReturn.setHasAgreeVideoAgreement(hasAgreeVideoAgreement);
        pigeonReturn.setHasConfirmTax(hasConfirmTax);
        pigeonReturn.setFollowPlanSwitch(followPlanSwitch);
        pigeonReturn.setAuditOpinion(auditOpinion);
        pigeonReturn.setPrescriptionAbility(prescriptionAbility);
        pigeonReturn.setPrescriptionRightStatus(prescriptionRightStatus);
        pigeonReturn.setCaOpenId(caOpenId);
        pigeonReturn.setPrescriptionRightSwitch(prescriptionRightSwitch);
        pigeonReturn.setRefreshToken(refreshToken);
        pigeonReturn.setUserType(userType);
        pigeonReturn.setIdentity(identity);
        pigeonReturn.setHasSelectIdentity(hasSelectIdentity);
        pigeonReturn.setHasSelectSubject(hasSelectSubject);
        pigeonReturn.setHasBackUser(hasBackUser);
        pigeonReturn.setHasConsult(hasConsult);
        pigeonReturn.setHasEnterBrandGuidePage(hasEnterBrandGuidePage);
        pigeonReturn.setHasEnterBusinessActivity(hasEnterBusinessActivity);
        pigeonReturn.setHasJoinFreeSubject(hasJoinFreeSubject);
        return pigeonReturn;
      }
    }

    /**
     * Writes the fields by position, from index 0 to 48, which is the only layout fromList and the
     * Flutter side can read. Adding or moving a field means changing this method, fromList and the
     * peer together. Nulls are added as they are, which keeps every later position in place.
     */
    @NonNull
    public ArrayList<Object> toList() {
      // Capacity 49 equals the number of fields added below.
      ArrayList<Object> toListResult = new ArrayList<>(49);
      toListResult.add(sessionId);
      toListResult.add(passwordIsInit);
      toListResult.add(loginType);
      toListResult.add(reason);
      toListResult.add(userId);
      toListResult.add(realName);
      toListResult.add(nickName);
      toListResult.add(phone);
      toListResult.add(headImg);
      toListResult.add(gender);
      toListResult.add(auditStatus);
      toListResult.add(areasOfExpertise);
      toListResult.add(departId);
      toListResult.add(departments);
      toListResult.add(jobTitle);
      toListResult.add(hospital);
      // Index 16, a Long; the codec may hand it back as an Integer, which fromList handles.
      toListResult.add(doctorAreaType);
      toListResult.add(clinicName);
      toListResult.add(joinDoctorDayState);
      toListResult.add(preWeiwenImg);
      toListResult.add(consultUpdate);
      toListResult.add(isReservation);
      toListResult.add(annualAuditRecordStatus);
      toListResult.add(checkBindPhobe);
      toListResult.add(bindQQ);
      toListResult.add(bindWeiXin);
      toListResult.add(bindWeiXinPub);
      toListResult.add(bindWeiBo);
      toListResult.add(weiboUid);
      toListResult.add(weiboNickName);
      toListResult.add(weiXinId);
      toListResult.add(hasAgreeVideoAgreement);
      toListResult.add(hasConfirmTax);
      toListResult.add(followPlanSwitch);
      toListResult.add(auditOpinion);
      toListResult.add(prescriptionAbility);
      toListResult.add(prescriptionRightStatus);
      toListResult.add(caOpenId);
      toListResult.add(prescriptionRightSwitch);
      toListResult.add(refreshToken);
      toListResult.add(userType);
      toListResult.add(identity);
      toListResult.add(hasSelectIdentity);
      toListResult.add(hasSelectSubject);
      toListResult.add(hasBackUser);
      toListResult.add(hasConsult);
      toListResult.add(hasEnterBrandGuidePage);
      toListResult.add(hasEnterBusinessActivity);
      // Index 48, the last entry; the list always has 49 entries, whether or not the fields are
      // set.
      toListResult.add(hasJoinFreeSubject);
      return toListResult;
    }

    /**
     * Rebuilds a UserInfo from the positional list that toList produces. The list must have at
     * least 49 entries, or get throws IndexOutOfBoundsException. An entry of the wrong type throws
     * ClassCastException, while null entries simply leave the field null.
     */
    public static @NonNull UserInfo fromList(@NonNull ArrayList<Object> list) {
      UserInfo pigeonResult = new UserInfo();
      Object sessionId = list.get(0);
      pigeonResult.setSessionId((String) sessionId);
      Object passwordIsInit = list.get(1);
      pigeonResult.setPasswordIsInit((Boolean) passwordIsInit);
      Object loginType = list.get(2);
      pigeonResult.setLoginType((String) loginType);
      Object reason = list.get(3);
      pigeonResult.setReason((String) reason);
      Object userId = list.get(4);
      pigeonResult.setUserId((String) userId);
      Object realName = list.get(5);
      pigeonResult.setRealName((String) realName);
      Object nickName = list.get(6);
      pigeonResult.setNickName((String) nickName);
      Object phone = list.get(7);
      pigeonResult.setPhone((String) phone);
      Object headImg = list.get(8);
      pigeonResult.setHeadImg((String) headImg);
      Object gender = list.get(9);
      pigeonResult.setGender((String) gender);
      Object auditStatus = list.get(10);
      pigeonResult.setAuditStatus((String) auditStatus);
      Object areasOfExpertise = list.get(11);
      pigeonResult.setAreasOfExpertise((String) areasOfExpertise);
      Object departId = list.get(12);
      pigeonResult.setDepartId((String) departId);
      Object departments = list.get(13);
      pigeonResult.setDepartments((String) departments);
      Object jobTitle = list.get(14);
      pigeonResult.setJobTitle((String) jobTitle);
      Object hospital = list.get(15);
      pigeonResult.setHospital((String) hospital);
      Object doctorAreaType = list.get(16);
      // The codec decodes small integers as Integer, so this branch accepts both Integer and Long.
      // The conditional mixes the two types, so numeric promotion unboxes both to long and reboxes
      // the result as a Long. For example, an Integer 3 arrives and is stored as Long 3, while a
      // Long 5000000000 passes through unchanged. The null check must come first, because unboxing
      // null would throw.
      pigeonResult.setDoctorAreaType((doctorAreaType == null) ? null : ((doctorAreaType instanceof Integer) ? (Integer) doctorAreaType : (Long) doctorAreaType));
      Object clinicName = list.get(17);
      pigeonResult.setClinicName((String) clinicName);
      Object joinDoctorDayState = list.get(18);
      pigeonResult.setJoinDoctorDayState((String) joinDoctorDayState);
      Object preWeiwenImg = list.get(19);
      pigeonResult.setPreWeiwenImg((String) preWeiwenImg);
      Object consultUpdate = list.get(20);
      pigeonResult.setConsultUpdate((Boolean) consultUpdate);
      Object isReservation = list.get(21);
      pigeonResult.setIsReservation((Boolean) isReservation);
      Object annualAuditRecordStatus = list.get(22);
      pigeonResult.setAnnualAuditRecordStatus((String) annualAuditRecordStatus);
      Object checkBindPhobe = list.get(23);
      pigeonResult.setCheckBindPhobe((Boolean) checkBindPhobe);
      Object bindQQ = list.get(24);
      pigeonResult.setBindQQ((Boolean) bindQQ);
      Object bindWeiXin = list.get(25);
      pigeonResult.setBindWeiXin((Boolean) bindWeiXin);
      Object bindWeiXinPub = list.get(26);
      pigeonResult.setBindWeiXinPub((Boolean) bindWeiXinPub);
      Object bindWeiBo = list.get(27);
      pigeonResult.setBindWeiBo((Boolean) bindWeiBo);
      Object weiboUid = list.get(28);
      pigeonResult.setWeiboUid((String) weiboUid);
      Object weiboNickName = list.get(29);
      pigeonResult.setWeiboNickName((String) weiboNickName);
      Object weiXinId = list.get(30);
      pigeonResult.setWeiXinId((String) weiXinId);
      Object hasAgreeVideoAgreement = list.get(31);
      pigeonResult.setHasAgreeVideoAgreement((Boolean) hasAgreeVideoAgreement);
      Object hasConfirmTax = list.get(32);
      pigeonResult.setHasConfirmTax((Boolean) hasConfirmTax);
      Object followPlanSwitch = list.get(33);
      pigeonResult.setFollowPlanSwitch((Boolean) followPlanSwitch);
      Object auditOpinion = list.get(34);
      pigeonResult.setAuditOpinion((String) auditOpinion);
      Object prescriptionAbility = list.get(35);
      pigeonResult.setPrescriptionAbility((Boolean) prescriptionAbility);
      Object prescriptionRightStatus = list.get(36);
      pigeonResult.setPrescriptionRightStatus((String) prescriptionRightStatus);
      Object caOpenId = list.get(37);
      pigeonResult.setCaOpenId((String) caOpenId);
      Object prescriptionRightSwitch = list.get(38);
      pigeonResult.setPrescriptionRightSwitch((Boolean) prescriptionRightSwitch);
      Object refreshToken = list.get(39);
      pigeonResult.setRefreshToken((String) refreshToken);
      Object userType = list.get(40);
      pigeonResult.setUserType((String) userType);
      Object identity = list.get(41);
      pigeonResult.setIdentity((String) identity);
      Object hasSelectIdentity = list.get(42);
      pigeonResult.setHasSelectIdentity((Boolean) hasSelectIdentity);
      Object hasSelectSubject = list.get(43);
      pigeonResult.setHasSelectSubject((Boolean) hasSelectSubject);
      Object hasBackUser = list.get(44);
      pigeonResult.setHasBackUser((Boolean) hasBackUser);
      Object hasConsult = list.get(45);
      pigeonResult.setHasConsult((Boolean) hasConsult);
      Object hasEnterBrandGuidePage = list.get(46);
      pigeonResult.setHasEnterBrandGuidePage((Boolean) hasEnterBrandGuidePage);
      Object hasEnterBusinessActivity = list.get(47);
      pigeonResult.setHasEnterBusinessActivity((Boolean) hasEnterBusinessActivity);
      Object hasJoinFreeSubject = list.get(48);
      // Index 48 is the last one read; any extra trailing entries in a longer list are ignored.
      pigeonResult.setHasJoinFreeSubject((Boolean) hasJoinFreeSubject);
      return pigeonResult;
    }
  }

  /**
   * 判断系统
   *
   * <p>Generated interface from Pigeon that represents a handler of messages from Flutter.
   */
  public interface ApplicationApi {

    /** The codec used by ApplicationApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      // Returns a new plain StandardMessageCodec on each call. That is enough here because these
      // methods exchange only Boolean, String and lists, none of which need a custom type tag.
      return new StandardMessageCodec();
    }

    /**
     * May return null; the handler then sends null as the single element of the reply list.
     */
    @Nullable
    Boolean isApplication();

    /**
     * May return null, which is sent back as the only reply element.
     */
    @Nullable
    String netRunEnv();

    /**
     * Sets up an instance of `ApplicationApi` to handle messages through the `binaryMessenger`.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ApplicationApi api) {
      {
        // One channel per method, named by interface and method. The Flutter side must use the
        // same name and a compatible codec, or its messages reach no handler.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.doctorflutter.ApplicationApi.isApplication", getCodec());
        // A null api removes the handler instead, so passing null to setUp detaches the
        // implementation from both channels.
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                // On success the reply is a one-element list with the result at index 0.
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                  // The incoming message is not read, because this method takes no arguments.
                  Boolean output = api.isApplication();
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  // Any throwable, errors included, is caught and replaced by wrapError's list.
                  // The two reply shapes differ in length: one element on success, three on
                  // failure.
                  wrapped = wrapError(exception);
                }
                // Exactly one reply is sent per message, after either branch.
                reply.reply(wrapped);
              });
        } else {
          // Clears any handler that an earlier setUp registered under this channel name.
          channel.setMessageHandler(null);
        }
      }
      {
        // Same pattern as isApplication, on its own channel name; the String result may be null.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.doctorflutter.ApplicationApi.netRunEnv", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                  String output = api.netRunEnv();
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  wrapped = wrapError(exception);
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }

  /**
   * 路由跳转
   *
   * <p>Generated interface from Pigeon that represents a handler of messages from Flutter.
   */
  public interface JumpApi {

    /** The codec used by JumpApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      // A plain StandardMessageCodec suffices, because the only argument is a String inside a
      // list.
      return new StandardMessageCodec();
    }

    /**
     * Takes one non-null location and returns nothing, so on success the reply carries null at
     * index 0.
     */
    void jumpTo(@NonNull String location);

    /**
     * Sets up an instance of `JumpApi` to handle messages through the `binaryMessenger`.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable JumpApi api) {
      {
        // The channel name must match the one the Flutter side sends to for jumpTo.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.doctorflutter.JumpApi.jumpTo", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                // Arguments arrive as a list in declaration order, and location is the only one,
                // at index 0. These casts run before the try block, so only exceptions thrown by
                // jumpTo itself are wrapped by wrapError.
                ArrayList<Object> args = (ArrayList<Object>) message;
                String locationArg = (String) args.get(0);
                try {
                  api.jumpTo(locationArg);
                  // A void method still replies with a one-element list holding null, so the
                  // caller sees the call complete.
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  wrapped = wrapError(exception);
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }

  /**
   * 获取用户信息
   *
   * <p>Generated interface from Pigeon that represents a handler of messages from Flutter.
   */
  public interface UserInfoApi {

    /** The codec used by UserInfoApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      // Returns the shared UserInfoApiCodec so that UserInfo results are encoded with their type
      // tag. A plain StandardMessageCodec cannot write a UserInfo and would throw
      // IllegalArgumentException.
      return UserInfoApiCodec.INSTANCE;
    }

    @NonNull
    UserInfo getUserInfo();

    /**
     * May return null; the reply then holds null at index 0.
     */
    @Nullable
    String getLocalHost();

    /**
     * Sets up an instance of `UserInfoApi` to handle messages through the `binaryMessenger`.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable UserInfoApi api) {
      {
        // Both UserInfoApi channels must be created with this interface's codec, because the reply
        // can contain a UserInfo.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.doctorflutter.UserInfoApi.getUserInfo", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                  // The codec finds a UserInfo inside the reply list and writes it as tag 128,
                  // followed by its toList contents.
                  UserInfo output = api.getUserInfo();
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  wrapped = wrapError(exception);
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        // Uses the same custom codec as getUserInfo even though it returns only a String, which
        // the superclass encodes in the usual way.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.doctorflutter.UserInfoApi.getLocalHost", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                try {
                  String output = api.getLocalHost();
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  wrapped = wrapError(exception);
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }

  // Extends StandardMessageCodec with one extra type: byte 128 marks a UserInfo encoded as its
  // field list. Every other value falls through to the standard encoding. Reading and writing must
  // stay symmetric, so whatever tag writeValue emits, readValueOfType must recognise.
  public static class UserInfoApiCodec extends StandardMessageCodec {
    /**
     * The shared instance. The private constructor below makes this the only one, and the codec
     * holds no state of its own.
     */
    public static final UserInfoApiCodec INSTANCE = new UserInfoApiCodec();

    private UserInfoApiCodec() {}

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      // The Java value (byte) 128 equals -128, which is the same bit pattern that
      // stream.write(128) emits, so the write and read sides agree on the tag.
      switch (type) {
        case (byte) 128:
          // Reads the next value, which writeValue wrote as a list, and rebuilds the object from
          // it; a list shorter than 49 entries would throw inside fromList.
          return UserInfo.fromList((ArrayList<Object>) readValue(buffer));
        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      // Only UserInfo gets the custom tag; lists, strings, numbers and null go to the standard
      // encoding.
      if (value instanceof UserInfo) {
        // ByteArrayOutputStream.write keeps only the low eight bits, so 128 is written as the
        // single byte 0x80.
        stream.write(128);
        // Recursing through writeValue encodes the list with standard tags, null entries included,
        // right after the custom tag byte.
        writeValue(stream, ((UserInfo) value).toList());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  // CLASS retention keeps this annotation in the class file but not at runtime, so reflection
  // cannot see it, and the Target allows it only on methods.
  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.METHOD)
  public @interface CanIgnoreReturnValue {}
}
