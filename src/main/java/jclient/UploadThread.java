/*
 * Runs one upload on a background thread named JTS-UploadThread, logging before and after passing
 * the file name to CcpCommandHandler.handleUpload.
 */
package jclient;

import jutils.BackgroundThread;

import jutils.StringUtils;

class UploadThread extends BackgroundThread {
    CcpCommandHandler owner;
    String fileName;
    
    UploadThread( CcpCommandHandler owner, String fileName){
        super("JTS-UploadThread");
        this.owner=owner;
        this.fileName=fileName;
    }
    
    @Override
    public void run(){
        StringUtils.log( "Start upload " + fileName);

        CcpCommandHandler.handleUpload( owner, fileName);

        // This line is logged only if handleUpload returns without throwing.
        StringUtils.log( "finish upload " + fileName);
    }

}
