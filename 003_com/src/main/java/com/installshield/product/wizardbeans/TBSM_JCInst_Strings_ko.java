/*
 * Supplies Korean display text for the TBSM console installer as key-value pairs, which
 * ResourceBundle lookup picks for a Korean locale through the _ko suffix of the class name. The
 * inherited lookup calls getContents to load the contents table and then answers by key. A key
 * missing here falls back to the parent bundle in the chain.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

public class TBSM_JCInst_Strings_ko extends ListResourceBundle {
    /**
     * Returns the static table itself rather than a copy, so every lookup of this bundle reads the
     * same key-value pairs.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    
    /**
     * Each row is a key string followed by its Korean value, and the keys match the 24 keys of the
     * Portuguese bundle. Numbered markers such as {0} stay in the text for the caller to fill.
     * Their order can follow Korean word order, as in UPGRADE_WARNING, where {3} appears before
     * {2}.
     */
    static final Object[][] contents = {
  	   { "ICON_NAME", "IBM Tivoli Business Systems Manager" }
	,{ "PRODUCT_NAME", "IBM Tivoli Business Systems Manager 콘솔" }
	,{ "PRODUCT_NAME_VERSIONED", "IBM Tivoli Business Systems Manager {0} 콘솔" }
	,{ "TITLE", "IBM Tivoli Business Systems Manager 콘솔 설치" }
	,{ "LAUNCH_TITLE", "IBM Tivoli Business Systems Manager 콘솔 시작" }
	,{ "UNINSTALL_TITLE", "IBM Tivoli Business Systems Manager 콘솔 설치 제거" }    
	,{ "HOST_DESC", "{0} 콘솔 서버가 위치한 호스트의 이름을 입력하십시오. " }
	,{ "HOST_LABEL", "서버 호스트 이름" }
	,{ "HOST_WARNING_MSG_TITLE", "경고" }   
   	,{ "ASK_LAUNCH", "설치가 완료되었습니다. {0}을(를) 시작하려면 아래 선택란을 선택한 후 다음 단추를 누르십시오." }
   	,{ "LOGOUT_WARN", "다른 어플리케이션에서 {0}을(를) 시작하려면 먼저 로그아웃한 다음 UNIX 계정으로 다시 로그인해야 합니다." }   
   	,{ "HOST_NOT_FOUND", "경고, 지정한 호스트를 찾을 수 없습니다.  호스트를 변경하거나 다음을 눌러 설치를 계속할 수 있습니다." }
   	,{ "START_TBSM", "콘솔 시작" }   	
        ,{ "WELCOME_TEXT","{0} 설치 프로그램을 시작합니다. 시스템에 {1}을(를) 설치합니다. <br><br>설치를 계속하려면 다음을 누르십시오. 이 프로그램을 종료하려면 취소를 누르십시오.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>빌드 {2}</small>" }	
	,{ "UPGRADE_WELCOME_TEXT","{0} 설치 프로그램을 시작합니다. 시스템에 설치되어 있는 기존 {1} 버전을 {2} 버전으로 업그레이드합니다. <br><br>설치를 계속하려면 다음을 누르십시오. 이 프로그램을 종료하려면 취소를 누르십시오.<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>빌드 {3}</small>" }	
	,{ "UNINSTALL_WELCOME_TEXT", "{0} 설치 제거 프로그램을 시작합니다. 시스템에서 {1}을(를) 제거합니다. <br><br>설치를 계속하려면 다음을 누르십시오. 이 프로그램을 종료하려면 취소를 누르십시오." }    
	,{ "UPGRADE_WARNING", "{0} 버전 {1}이(가) 지정된 디렉토리에 이미 설치되어 있습니다. <br><br>계속하는 경우, 버전 {3}이(가) 설치되기 전에 버전 {2}이(가) 설치 제거됩니다.<br><br>이 시스템에 두 가지 버전을 모두 설치하려면 뒤로를 선택하여 디렉토리를 변경하십시오." }
	,{ "UPGRADE_MSG1", "이전 버전의 {0}을(를) 삭제합니다." }
	,{ "UPGRADE_ERROR", "{0} 버전 {1}이(가) 지정된 디렉토리에 이미 설치되어 있습니다. <br><br>수동으로 이전 버전을 설치 제거하고 이 인스톨러를 다시 시작해야 합니다." }
	,{ "SERVER_WARNING", "경고: {0} 콘솔 서버는 현재 1.5 버전입니다. 2.1 버전 콘솔 서버가 필요합니다. 계속하는 경우, 업그레이드할 때까지 해당 콘솔 서버에 로그온할 수 없습니다." }
	,{ "CONSOLE_RUNNING", "콘솔이 현재 실행 중입니다. 업그레이드된 버전을 설치하기 전에 콘솔을 닫으십시오. <br><br>업그레이드된 콘솔을 설치하려면 다음과 같이 하십시오. <ol><li>현재 실행 중인 콘솔을 닫으십시오.<li>이전 페이지로 가려면 뒤로 단추를 누르고, 설치를 다시 시작하려면 다음 단추를 누르십시오.</ol>" }
	,{ "BUILD_STRING", "빌드" }
	,{ "BUILDID_STRING", "빌드 ID" }
	,{ "VERSION_STRING", "버전" }
              
    };
}
