/*
 * Japanese text for an installer wizard, served as a Java resource bundle. Each key maps to a
 * display string. Several strings hold numbered placeholders such as {0} to {3}, which the caller
 * fills in, and some contain HTML tags.
 */
package com.installshield.product.wizardbeans;

import java.util.ListResourceBundle;

/**
 * ResourceBundle chooses this class for a Japanese locale because of its _ja suffix. If a key is
 * missing here, lookup falls back to the parent bundle.
 */
public class TBSM_JCInst_Strings_ja extends ListResourceBundle
{
  /**
   * Returns the shared static array itself. ListResourceBundle reads it once to build its key
   * lookup table.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each row is a key and its value. A null key or value makes ListResourceBundle throw
   * NullPointerException when it builds the table. If a key appears twice, the later row wins.
   * WELCOME_TEXT needs three arguments, {0} to {2}, and UPGRADE_WELCOME_TEXT needs four, {0} to
   * {3}.
   */
  static final Object [][] contents = {
    { "ICON_NAME", "IBM Tivoli Business Systems Manager" },
    { "PRODUCT_NAME", "IBM Tivoli Business Systems Manager コンソール" },
    { "PRODUCT_NAME_VERSIONED", "IBM Tivoli Business Systems Manager {0} コンソール" },
    { "TITLE", "IBM Tivoli Business Systems Manager コンソールのインストール" },
    { "LAUNCH_TITLE", "IBM Tivoli Business Systems Manager コンソールの起動中" },
    { "UNINSTALL_TITLE", "IBM Tivoli Business Systems Manager コンソールのアンインストール" },
    { "HOST_DESC", "{0} コンソール・サーバーがあるホスト名は何ですか?" },
    { "HOST_LABEL", "サーバー・ホスト名" },
    { "HOST_WARNING_MSG_TITLE", "警告" },
    { "ASK_LAUNCH", "インストールが完了しました。{0} を開始するには、次のチェック・ボックスを選択し、「次へ」ボタンをクリックしてください。" },
    { "LOGOUT_WARN", "他のアプリケーションから {0} を起動するには、ユーザーの UNIX アカウントを最初にログアウトし、再度ログインする必要があります。" },
    { "HOST_NOT_FOUND", "警告。指定されたホストを見つけることができませんでした。変更を行うか、「次へ」をクリックしてインストールを続行してください。" },
    { "START_TBSM", "コンソールの開始" },
    { "WELCOME_TEXT", "{0} インストール・プログラムへようこそ。このプログラムはコンピューターに {1} をインストールします。<br><br>セットアップを続行する場合は、「次へ」をクリックしてください。このプログラムを終了する場合は、「キャンセル」をクリックしてください。<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>ビルド {2}</small>" },
    { "UPGRADE_WELCOME_TEXT", "{0} インストール・プログラムへようこそ。このプログラムは、コンピューターの既存のバージョンの {1} を、バージョン {2} にアップグレードします。<br><br>セットアップを続行する場合は、「次へ」をクリックしてください。このプログラムを終了する場合は、「キャンセル」をクリックしてください。<br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><br><small>ビルド {3}</small>" },
    { "UNINSTALL_WELCOME_TEXT", "{0} アンインストール・プログラムへようこそ。このプログラムはコンピューターから {1} を除去します。<br><br>セットアップを続行する場合は、「次へ」をクリックしてください。このプログラムを終了する場合は、「キャンセル」をクリックしてください。" },
    { "UPGRADE_WARNING", "{0} バージョン {1} は、指定されたディレクトリーにすでにインストールされています。<br><br>処理を継続すると、バージョン {3} をインストールする前にバージョン {2} がアンインストールされます。<br><br>2 つを共存させる場合には、「戻る」を選択してディレクトリーを変更してください。" },
    { "UPGRADE_MSG1", "{0} の古いバージョンをアンインストールしています。" },
    { "UPGRADE_ERROR", "{0} バージョン {1} は、指定されたディレクトリーにすでにインストールされています。<br><br>以前のバージョンを手作業でアンインストールし、このインストーラーを再始動してください。" },
    { "SERVER_WARNING", "警告: コンソール・サーバー {0} の現在のバージョンは 1.5 です。コンソール・サーバーのバージョンは 2.1 でなければなりません。処理を継続した場合、コンソール・サーバーをアップグレードするまでログオンできなくなります。" },
    { "CONSOLE_RUNNING", "コンソールは現在稼動中です。アップグレードをインストールする前にコンソールをクローズしてください。<br><br>コンソールのアップグレードをインストールするには: <ol><li>現在稼働中のコンソールをクローズします。<li>「戻る」ボタンを押して、前のページに戻り、「次に」ボタンをクリックしてインストールを再度開始します。</ol>" },
    { "BUILD_STRING", "ビルド" },
    { "BUILDID_STRING", "BuildID" },
    { "VERSION_STRING", "バージョン" }
  };
}
